/*
 * Shows a title-less dialog listing vehicle numbers and reacts to two kinds of touch. Tapping a
 * row dismisses the dialog, writes the number into the caller's TextView, saves it as the current
 * car and asks the MainFragment to show that vehicle's location. The adapter's click callback
 * instead cancels the binding for that number. On success it clears the saved current car,
 * refetches the user and then has the MainFragment reload its vehicle list. The MainFragment, the
 * list and the TextView come in through the constructor rather than a Bundle.
 */
package com.lannoro.auto.assistant.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.KSoap2Utility;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.VehicleNumberAdapter;
import com.lannoro.tools.settingprovider.CommonSettingProvider;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class BindVehicleDialogFragment extends DialogFragment implements VehicleNumberAdapter.ClickListener {
    private ArrayList<String> list;
    VehicleNumberAdapter mAdapter;
    TextView tvCarId;
    MainFragment mainFragment;
    MainActivity activity;

    /**
     * Keeps references to the caller's objects; the list is stored as passed, so its order decides
     * which number each row position maps to.
     */
    @SuppressLint("ValidFragment")
    public BindVehicleDialogFragment(MainFragment mainFragment, ArrayList<String> list, TextView tvCarId) {
        this.mainFragment = mainFragment;
        this.list = list;
        this.tvCarId = tvCarId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, which is why it comes first in
        // onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_choice, container);

        ListView listView = view.findViewById(R.id.car_main_choice);

        // Cached so the unbind callback can hand a Context to UserPreferences after the network
        // call returns.
        activity = (MainActivity) getActivity();

        mAdapter = new VehicleNumberAdapter(getActivity(), list);
        listView.setAdapter(mAdapter);
        // Lets widgets inside a row call back into click(position) for unbinding, separately from
        // the whole-row tap handled below.
        mAdapter.setListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getDialog().dismiss();
                final String number = list.get(position);
                tvCarId.setText(number);
                UserPreferences.getInstance(getActivity()).saveCurrentCar(number);
                mainFragment.showLocation(number, false);
            }
        });
        return view;
    }

    @Override
    public void click(int position) {
        // The position comes from the adapter built over this same list; a null or empty list
        // makes the call do nothing.
        if (list != null && !list.isEmpty()) {
            final String number = list.get(position);
            MobileUserMgr.cancelBind(number, new NetCallback() {
                @Override
                public void onSucceed(String s) {
                    getDialog().dismiss();
                    // The unbound car may have been the current one, so the saved selection is
                    // reset to an empty string.
                    UserPreferences.getInstance(activity).saveCurrentCar("");
                    // The vehicle list is reloaded only after the user data has been refetched; if
                    // that fetch fails, nothing is reloaded.
                    MobileUserMgr.getInstance().getUser(new NetCallback() {
                        @Override
                        public void onSucceed(String s) {
                            boolean isLogin = CommonSettingProvider.MainSet.getLoginStatus(App.getContext());
                            mainFragment.loadVehicleNumber(isLogin);
                        }

                        @Override
                        public void onFailure(int i, String s) {

                        }
                    });
                    // Shown as soon as the refetch is started, not when it finishes.
                    KSoap2Utility.showToast(number + "解绑成功");
                }

                @Override
                public void onFailure(int i, String s) {
                    KSoap2Utility.showToast("解绑失败");
                }
            });
        }
    }
}
