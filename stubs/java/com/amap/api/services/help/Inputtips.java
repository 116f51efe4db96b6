// Stand-in for the AMap search SDK (com.amap.api:search is served, but it searches on AMap's own servers, which cannot be reached here): searches run on the places in a setting (core.PlaceStore), only the members this app calls.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceStore;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Tips are the names of the setting's places (core.PlaceStore) that start with the keyword, in the city when one is named; on the main thread with 1000. */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;
    private final Context context;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context == null ? null : context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Tip> tips = new ArrayList<>();
            String prefix = query.getKeyword() == null ? "" : query.getKeyword().trim().toLowerCase(Locale.ROOT);
            for (PoiItem item : PlaceStore.places(context)) {
                if (item.getTitle().toLowerCase(Locale.ROOT).startsWith(prefix) && PlaceStore.inCity(item, query.getCity())) {
                    tips.add(new Tip(item.getTitle()));
                }
            }
            if (listener != null) listener.onGetInputtips(tips, 1000);
        });
    }
}
