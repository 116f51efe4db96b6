/*
 * On each broadcast it asks ConnectivityManager for the active network and shows a short toast
 * only when none is connected; regaining a connection shows nothing.
 */
package com.lannoro.pi.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.lannoro.pi.R;

/**
 * Registered by every screen for connectivity changes: tells the user when the network is gone.
 */
public class NetworkChangeBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager is treated like a missing network, so the toast is shown then as well.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, R.string.common_error_net, Toast.LENGTH_SHORT).show();
        }
    }
}
