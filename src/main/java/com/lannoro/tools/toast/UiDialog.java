/*
 * Shows a full-screen dialog in the common dialog style, inflated from a layout the caller
 * supplies. After an OnClickCallBack is set, it receives the inflated view through initView and
 * the ids of clicked views for which this dialog is the listener.
 */
package com.lannoro.tools.toast;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.lannoro.tools.R;

public class UiDialog extends Dialog implements View.OnClickListener {

    /**
     * activity的上下文
     */
    private Activity mContext;

    private View logView;

    private OnClickCallBack onClickCallBack;


    public UiDialog(Activity context, int layout) {
        super(context, R.style.common_dialog_style);
        mContext = context;
        init(layout);
    }

    private void init(int layout) {
        logView = View.inflate(mContext, layout, null);
        setContentView(logView);
    }

    @Override
    public void onClick(View v) {
        onClickCallBack.onClick(v.getId());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Both dimensions are set to MATCH_PARENT once the window exists, so the dialog fills the
        // screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key while showing, which reports it as handled, so Dialog's own
        // key handling is not reached.
        if (isShowing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Calls initView right away with the inflated layout, so the callback can look up views and
     * register this dialog as their listener.
     */
    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.onClickCallBack = callBack;
        onClickCallBack.initView(logView);
    }

    public interface OnClickCallBack {
        public void onClick(int id);
        public void initView(View view);
    }

}
