/*
 * Shows a caller-chosen layout as a full-screen dialog. The constructor inflates the layout, and
 * setOnClickCallBack hands that root view to the callback's initView so the caller can find its
 * views and attach listeners. When this dialog is used as a click listener, the clicked view's id
 * goes to the callback's onClick.
 */
package com.lannoro.music.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.lannoro.music.R;

/* 通用弹出框 */

public class MusicDialog extends Dialog implements View.OnClickListener {

    private Activity mContext;
    private OnClickCallBack onClickCallBack;
    private View logView;

    public MusicDialog(Activity context, int layoutId) {
        super(context, R.style.common_dialog_style);
        mContext = context;
        init(layoutId);
    }
    @Override
    public void show() {
        super.show();
    }
    private void init(int layoutId) {
        // The root is kept in logView so that setOnClickCallBack can later pass it to initView.
        logView =View.inflate(mContext, layoutId,null);

        setContentView(logView);

    }

    @Override
    public void onClick(View view) {
        // Only the view id is passed on, so the callback tells buttons apart by id; the callback
        // must already be set.
        onClickCallBack.onClick(view.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow()
                .getAttributes();

        // -1 is MATCH_PARENT, so the window fills the screen both ways.
        layoutParams.height = -1;
        layoutParams.width = -1;
        getWindow().setAttributes(layoutParams);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow key presses while the dialog is visible
        if (isShowing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnClickCallBack(OnClickCallBack callback) {
        this.onClickCallBack = callback;
        // initView runs as soon as the callback is set, using the layout inflated in the
        // constructor.
        onClickCallBack.initView(logView);
    }

    public interface OnClickCallBack {
        void onClick(int id);
        void initView(View logView);
    }
}
