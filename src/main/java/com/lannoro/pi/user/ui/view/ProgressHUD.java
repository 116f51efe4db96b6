/*
 * Builds a lightly dimmed, centered progress dialog with an optional line of text and a spinner
 * image that swings back and forth. newInstance is the factory: it applies the ProgressHUD style,
 * inflates the layout, hides or fills the message view, and wires up cancel behavior. The rotation
 * starts only when the window reports a focus change. setMessage can later reveal and update the
 * text.
 */
package com.lannoro.pi.user.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.pi.user.R;

public class ProgressHUD extends Dialog {

	public ProgressHUD(Context context) {
		super(context);
	}

	public ProgressHUD(Context context, int theme) {
		super(context, theme);
	}

	public static ProgressHUD newInstance(Context context, CharSequence message,
											boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		ProgressHUD hud = new ProgressHUD(context, R.style.ProgressHUD);
		hud.setTitle("");
		hud.setContentView(R.layout.progress_hud);
		// A null or empty message collapses the text view with GONE so it takes no space; a later
		// setMessage call can make it visible again.
		if (message == null || message.length() == 0) {
			hud.findViewById(R.id.message).setVisibility(View.GONE);
		} else {
			TextView txt = (TextView) hud.findViewById(R.id.message);
			txt.setText(message);
		}
		hud.setCancelable(cancelable);
		hud.setOnCancelListener(cancelListener);
		if(hud.getWindow()!=null){
			WindowManager.LayoutParams lp = hud.getWindow().getAttributes();
			lp.gravity = Gravity.CENTER ;
			final WindowManager.LayoutParams attrs = hud.getWindow().getAttributes();
			// 0.2 dims the screen behind the dialog only slightly; 0 would leave it undimmed and 1
			// would make it fully dark.
			attrs.dimAmount = 0.2f;
			hud.getWindow().setAttributes(attrs);
		}
		return hud;
	}

	private Animation animation = null;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
		// Pivots at the image's center (0.5 of its own width and height) and swings from 0 to -70
		// degrees; with REVERSE and INFINITE it rocks back and forth every 2000 ms rather than
		// spinning a full circle.
		animation = new RotateAnimation(0.0f, -70, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(2000);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setFillAfter(true);
		imageView.startAnimation(animation);
	}

	/**
	 * 设置对话框内容
	 */
	public void setMessage(CharSequence message) {
		// Null or empty messages are ignored, leaving the current text and visibility as they are.
		if (message!=null && message.length() > 0) {
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView txt = (TextView) findViewById(R.id.message);
			txt.setText(message);
			txt.invalidate();
		}
	}


}
