/*
 * Wraps a dialog around a caller-supplied content view, stretching that view to the default
 * display's width (and, optionally, its height) and optionally anchoring the window to the bottom
 * of the screen. Every constructor runs init to fetch the default display, which the setView
 * overloads need to read the screen size. The animated setView overloads record a child view and a
 * flag; the spin itself starts only in onWindowFocusChanged. So the view must be set before the
 * dialog gains focus, which normally happens on show.
 */
package com.lannoro.tools.commonview;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.lannoro.tools.R;

public class AlertDialogCustom extends Dialog {
	/**
	 * Kept from the constructor because init needs it to reach the window service.
	 */
	private Context context;
	private Display display;
	/** 设置弹框的view **/
	private View view;
	/** 执行动画的view **/
	private View animationView;
	/** 动画，需要和动态设置的view一起传过来 **/
	private Animation animation = null;
	/**
	 * Set only by the animated setView overloads; while true, every focus change restarts the spin
	 * on animationView.
	 */
	private boolean isAnimation = false;

	/**
	 * 自定义的AlertDialog
	 * 
	 * @param context
	 */
	public AlertDialogCustom(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public AlertDialogCustom(Context context, int theme) {
		super(context, theme);
		this.context = context;
		init();
	}

	public AlertDialogCustom(Context context, boolean isFullScreen) {
		// Always uses the Dialog_FS style as the theme.
		super(context, R.style.Dialog_FS);
		this.context = context;
		init();
	}

	/**
	 * 初始化，构造方法中调用
	 */
	private void init() {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Cached so each setView overload can take the screen width and height in pixels.
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * 当dialog焦点被改变的时候，开始动画
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (isAnimation) {
			// Builds a full turn around the view's own centre (pivots at 0.5 of its width and
			// height), 2000 ms per turn and repeating forever. This runs on every focus change,
			// gained or lost, so a fresh animation replaces any running one.
			animation = new RotateAnimation(0f, 360f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(2000);
			animation.setRepeatCount(Animation.INFINITE);// 设置重复次数
			// Linear timing keeps the spin speed constant instead of easing at each turn.
			animation.setInterpolator(new LinearInterpolator());
			animation.setFillAfter(true);
			animationView.startAnimation(animation);
		}
	}

	/**
	 * 默认的设置视图方法，占满屏幕宽度
	 * 
	 * @param view
	 * @return
	 */
	public AlertDialogCustom setView(View view) {
		this.view = view;
		this.setContentView(view);
		// The minimum width is the display width in pixels, so on a 1080-pixel-wide screen the
		// content is at least 1080 wide.
		this.view.setMinimumWidth(display.getWidth());
		return this;
	}

	/**
	 * 设置视图，并且可以带动画
	 * 
	 * @param view
	 * @param viewId
	 * @param isAnimation
	 * @return
	 */
	public AlertDialogCustom setView(View view, int viewId, boolean isAnimation) {
		this.view = view;
		this.setContentView(view);
		// The search runs inside the given view, so the id must belong to a descendant of it.
		animationView = view.findViewById(viewId);
		this.isAnimation = isAnimation;
		return this;
	}

	/**
	 * @param view
	 *            显示的view
	 * @param viewId
	 *            动画的view的id
	 * @param isAnimation
	 *            是否需要动画
	 * @param isCenter
	 *            是否需要居中，不居中的话按照底部进行布局
	 * @return
	 */
	public AlertDialogCustom setView(View view, int viewId,
			boolean isAnimation, boolean isCenter) {
		this.view = view;
		this.setContentView(view);
		animationView = view.findViewById(viewId);
		this.isAnimation = isAnimation;
		/** 是否居中布局 **/
		if (!isCenter) {
			// Not centred: gravity BOTTOM with x and y offsets of 0 puts the window flush against
			// the bottom edge. When centred, the window keeps the gravity its theme gives it.
			Window window = this.getWindow();
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.x = 0;
			lp.y = 0;
			window.setAttributes(lp);
			/** 占满屏幕宽度 **/
			this.view.setMinimumWidth(display.getWidth());
		}
		return this;

	}

	/**
	 * @param view
	 *            需要显示的view
	 * @param isFullScreen
	 *            是否占满整个屏幕
	 * @return
	 */
	public AlertDialogCustom setView(View view, boolean isFullScreen) {
		// This overload leaves isAnimation and animationView as they were, so a flag set by an
		// earlier animated setView still applies on the next focus change.
		this.view = view;
		/** 高度占满整个屏幕 **/
		if (isFullScreen)
			this.view.setMinimumHeight(display.getHeight());
		/** 宽度占满整个屏幕 **/
		this.view.setMinimumWidth(display.getWidth());
		this.setContentView(this.view);
		return this;
	}

}
