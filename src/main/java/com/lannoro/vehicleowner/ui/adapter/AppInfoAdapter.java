/*
 * Fills each item_app_management row with an app's name and version, then lets the entry's
 * operation code pick the status text, status icon, background, and cancel-button label and icon.
 * Before the switch, every row is reset so the status text and icon are shown and app_button and
 * item_app_up are hidden; only code 4 changes that visibility. Taps on button_cancel and
 * app_button go to the base adapter's child-click listener, where the screen handles them.
 */
package com.lannoro.vehicleowner.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lannoro.pi.model.OwnerAppEntity;
import com.lannoro.vehicleowner.R;

import java.util.List;

public class AppInfoAdapter extends BaseQuickAdapter<OwnerAppEntity.AnyType, BaseViewHolder> {

    private Context context;


    public AppInfoAdapter(List<OwnerAppEntity.AnyType> data) {
        super(R.layout.item_app_management, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerAppEntity.AnyType item) {
        if (helper != null && item != null) {
            helper.setText(R.id.item_app_name, item.getAppName());
            helper.setText(R.id.item_app_introduce, item.getVersionName());
            // With this library's holder, setGone(id, true) makes the view visible and false hides
            // it. Resetting all four views here undoes what code 4 did when this holder last
            // showed another row.
            helper.setGone(R.id.app_state, true);
            helper.setGone(R.id.app_state_img, true);
            helper.setGone(R.id.app_button, false);
            helper.setGone(R.id.item_app_up, false);
            // A code outside 0 to 4 matches no branch, so the status text, icons, background and
            // button label keep whatever this recycled holder last showed.
            switch (item.getOperation()) {
                // Code 0 has no pending command: the status text and icon are cleared, the
                // background is white, and the button offers to pre-uninstall the app.
                case 0: {
                    helper.setText(R.id.app_state, "");
                    helper.setImageResource(R.id.app_state_img, 0);
                    helper.setBackgroundColor(R.id.app_state_ll, Color.parseColor("#FFFFFF"));
                    helper.setText(R.id.button_cancel_text, "预卸载应用");
                    helper.setImageResource(R.id.button_cancel_img, R.mipmap.ic_close_white);
                    break;
                }
                // Codes 1 to 3 each mark a pending command (pre-uninstall, pre-install,
                // pre-update) on a grey background, and the button then offers to delete that
                // command instead.
                case 1: {
                    helper.setText(R.id.app_state, "从车机上预卸载");
                    helper.setImageResource(R.id.app_state_img, R.mipmap.ic_close_gry);
                    helper.setBackgroundColor(R.id.app_state_ll, Color.parseColor("#F2F3F4"));
                    helper.setText(R.id.button_cancel_text, "删除指令");
                    helper.setImageResource(R.id.button_cancel_img, R.mipmap.ic_del);
                    break;
                }
                case 2: {
                    helper.setText(R.id.app_state, "预安装到车机");
                    helper.setImageResource(R.id.app_state_img, R.mipmap.ic_fix_gry);
                    helper.setBackgroundColor(R.id.app_state_ll, Color.parseColor("#F2F3F4"));
                    helper.setText(R.id.button_cancel_text, "删除指令");
                    helper.setImageResource(R.id.button_cancel_img, R.mipmap.ic_del);
                    break;
                }
                case 3: {
                    helper.setText(R.id.app_state, "预更新到车机");
                    helper.setImageResource(R.id.app_state_img, R.mipmap.ic_up_gry);
                    helper.setBackgroundColor(R.id.app_state_ll, Color.parseColor("#F2F3F4"));
                    helper.setText(R.id.button_cancel_text, "删除指令");
                    helper.setImageResource(R.id.button_cancel_img, R.mipmap.ic_del);
                    break;
                }
                // Unlike the other branches, this one leaves the app_state text untouched and
                // sets a background drawable rather than a colour on app_state_ll.
                case 4: {
                    helper.setText(R.id.button_cancel_text, "预卸载应用");
                    helper.setBackgroundRes(R.id.app_state_ll, R.drawable.background_press_text);

                    helper.setImageResource(R.id.button_cancel_img, R.mipmap.ic_close_white);
                    // Code 4 hides the status text and icon and shows the target version, so an
                    // upVersionCode of 12 reads " > 12". It also shows app_button.
                    helper.setGone(R.id.app_state, false);
                    helper.setGone(R.id.app_state_img, false);
                    helper.setGone(R.id.item_app_up,true);
                    helper.setText(R.id.item_app_up," > "+item.getUpVersionCode());

                    helper.setGone(R.id.app_button, true);

                    break;
                }
            }
            helper.addOnClickListener(R.id.button_cancel);
            helper.addOnClickListener(R.id.app_button);
        }
    }

}
