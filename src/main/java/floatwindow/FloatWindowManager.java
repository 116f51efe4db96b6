/*
 * Shows and hides a floating overlay window and obtains the permission it needs. One shared
 * instance from getInstance keeps the window manager, the overlay view, a 1×1 touch-catching view
 * and the permission dialog between calls. showOrRequest checks hasPermission, then either adds
 * the overlay or starts requestPermission. Below Android M, both the check and the request go to
 * one of five ROM-specific helpers chosen by RomTypeDetector; from M on, they go to the system
 * overlay setting. Each request shows a confirmation dialog first and proceeds only on the
 * positive button.
 */
package floatwindow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.lannoro.pi.R;
import com.lannoro.pi.permission.AVCallFloatView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import rompermission.FifthRomPermission;
import rompermission.FirstRomPermission;
import rompermission.FourthRomPermission;
import rompermission.RomTypeDetector;
import rompermission.SecondRomPermission;
import rompermission.ThirdRomPermission;

public class FloatWindowManager implements View.OnTouchListener {
	public static final String TAG = "FloatWindowManager";
	/**
	 * volatile, so the double-checked locking in getInstance publishes a fully constructed object
	 * to other threads.
	 */
	public volatile static FloatWindowManager instance;
	/**
	 * Starts true so the first showFloatWindow runs; show sets it to false and hide sets it back,
	 * which makes repeated calls of either one no-ops.
	 */
	public boolean hidden = true;
	// 用于在屏幕上添加或移除悬浮窗
	public WindowManager windowManager = null;
	// 大悬浮窗的View
	public AVCallFloatView floatView = null;
	// 接收触摸事件的小悬浮窗
	public LinearLayout touchOverlay;
	// 大悬浮窗的布局参数
	public WindowManager.LayoutParams layoutParams = null;
	/**
	 * Kept so that showPermissionDialog can dismiss a dialog still on screen before it shows a new
	 * one.
	 */
	public Dialog permissionDialog;  //申请悬浮权限的对话框

	/**
	 * Reads the action name from Settings by reflection and opens the overlay permission screen
	 * with a package: URI for this app. FLAG_ACTIVITY_NEW_TASK allows a non-activity context. The
	 * method throws if the field cannot be found or read.
	 */
	public static void openOverlaySettings(Context context) throws NoSuchFieldException, IllegalAccessException {
		Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
		Intent intent = new Intent(field.get(null).toString());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse("package:" + context.getPackageName()));
		context.startActivity(intent);
	}

	/**
	 * The outer null test skips the lock once the instance exists; the second test inside the lock
	 * stops two threads that both saw null from creating two instances.
	 */
	public static FloatWindowManager getInstance() {
		if (instance == null) {
			synchronized(FloatWindowManager.class) {
				if (instance == null) {
					instance = new FloatWindowManager();
				}
			}
		}
		return instance;
	}

	public final void requestFourthRomPermission(Context context){
		showFloatWindowPermissionDialog(context, new PermissionCallback2() {
			@Override
			public void onResult(boolean grant) {
				if(grant) FourthRomPermission.applyPermission(context);
			}});
	}

	/**
	 * When permission is missing, this only starts the request flow and shows nothing, so the
	 * window appears only on a later call made after permission is granted.
	 */
	public void showOrRequest(Context context) {
		if(hasPermission(context))
			showFloatWindow(context);
		else requestPermission(context);
	}

	/**
	 * Returns true only when permission is already held; otherwise it starts the request flow and
	 * returns false without waiting for the result.
	 */
	public boolean checkOrRequestPermission(Context context, PermissionCallback2 callback) {
		if(!hasPermission(context)) {
			requestPermission(context);
			return false;
		}
		return true;
	}

	/**
	 * Below M, the ROM helpers are tried in a fixed order and only the first match is used; if
	 * none matches, nothing is requested. From M on, the request goes through
	 * requestOverlayPermission.
	 */
	public final void requestPermission(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if (RomTypeDetector.isFirstRom()) requestFirstRomPermission(context);
			else if (RomTypeDetector.isSecondRom()) requestSecondRomPermission(context);
			else if (RomTypeDetector.isThirdRom()) requestThirdRomPermission(context);
			else if (RomTypeDetector.isFourthRom()) requestFourthRomPermission(context);
			else if (RomTypeDetector.isFifthRom()) requestFifthRomPermission(context);
		}
		else requestOverlayPermission(context);
	}

	/**
	 * Uses the same ROM order as requestPermission. Below M with no matching ROM, and on every
	 * level from M on, the check falls through to canDrawOverlays.
	 */
	public final boolean hasPermission(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if (RomTypeDetector.isFirstRom()) return hasFirstRomPermission(context);
			else if (RomTypeDetector.isSecondRom()) return hasSecondRomPermission(context);
			else if (RomTypeDetector.isThirdRom()) return hasThirdRomPermission(context);
			else if (RomTypeDetector.isFourthRom()) return hasFourthRomPermission(context);
			else if (RomTypeDetector.isFifthRom()) return hasFifthRomPermission(context);
		}
		return canDrawOverlays(context);
	}

	public final void requestOverlayPermission(Context context) {
		// The second ROM type uses its own helper on every API level, and is checked before the
		// version test; for other devices below M this method does nothing.
		if (RomTypeDetector.isSecondRom()) requestSecondRomPermission(context);
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			showFloatWindowPermissionDialog(context, new PermissionCallback2(){
				@Override
				public void onResult(boolean grant) {
					if(grant) {
						// Errors from the reflective lookup or from starting the activity are
						// logged and dropped, so the user simply sees no settings screen.
						try{ openOverlaySettings(context);
						}catch (Exception   e){
							Log.e(TAG, Log.getStackTraceString(e));
						}
					}
				}
			});
	}

	/**
	 * The second ROM type is answered by its own helper. From M on, Settings.canDrawOverlays is
	 * called by reflection; below M, result keeps its starting value of true.
	 */
	public final boolean canDrawOverlays(Context context) {
		if (RomTypeDetector.isSecondRom())
			return hasSecondRomPermission(context);
		Boolean result = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Class clazz = Settings.class;
			Method canDrawOverlays;
			try {
				canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
				result = (Boolean) canDrawOverlays.invoke(null, context);
			} catch (Exception e) { Log.getStackTraceString(e); }
		}
		return result;
	}

	/**
	 * Returns early if the window is already hidden. removeViewImmediate detaches each view
	 * synchronously. touchOverlay is set to null so the next show builds a new one, while
	 * floatView stays referenced until the next show replaces it.
	 */
	public void hideFloatWindow() {
		if (hidden) return;
		hidden = true;
		floatView.setIsShowing(false);
		if (windowManager != null && floatView != null) {
			windowManager.removeViewImmediate(floatView);
		}
		if (windowManager != null && touchOverlay != null) {
			windowManager.removeViewImmediate(touchOverlay);
			touchOverlay = null;
		}
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before the int cast truncates. At density 1.5, 20
	 * dp gives 30 + 0.5 = 30.5, which becomes 30, and 13 dp gives 19.5 + 0.5 = 20.0, which becomes
	 * 20.
	 */
	public final int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	public final boolean hasThirdRomPermission(Context context){
		return ThirdRomPermission.checkPermission(context);
	}

	/**
	 * With FLAG_WATCH_OUTSIDE_TOUCH, the 1×1 overlay also receives taps elsewhere on screen, and
	 * each of them is forwarded to floatView.onOutsideTouch. Returning false leaves the event
	 * unconsumed.
	 */
	@Override public boolean onTouch(View v, MotionEvent event) {
		floatView.onOutsideTouch();
		return false;
	}

	public final void requestThirdRomPermission(Context context){
		showFloatWindowPermissionDialog(context, new PermissionCallback2() {
			@Override
			public void onResult(boolean grant) {
				if(grant) ThirdRomPermission.applyPermission(context);
			}});
	}

	public final boolean hasSecondRomPermission(Context context){
		return SecondRomPermission.checkPermission(context);
	}

	public final void requestSecondRomPermission(Context context){
		showFloatWindowPermissionDialog(context, new PermissionCallback2() {
			@Override
			public void onResult(boolean grant) {
				if(grant) SecondRomPermission.applyPermission(context);
			}});
	}

	public final boolean hasFirstRomPermission(Context context){
		return FirstRomPermission.checkPermission(context);
	}

	public final void requestFirstRomPermission(Context context){
		showFloatWindowPermissionDialog(context, new PermissionCallback2() {
			@Override
			public void onResult(boolean grant) {
				if(grant) FirstRomPermission.applyPermission(context);
			}});
	}

	public final void requestFifthRomPermission(Context context){
		showFloatWindowPermissionDialog(context, new PermissionCallback2(){
			@Override public void onResult(boolean grant) {
				if(grant) FifthRomPermission.applyPermission(context);
			}});
	}

	public final boolean hasFifthRomPermission(Context context){
		return FifthRomPermission.checkPermission(context);
	}

	public final boolean hasFourthRomPermission(Context context){
		return FourthRomPermission.checkPermission(context);
	}

	/**
	 * 对话框回调方法
	 */
	public interface PermissionCallback2 {
		/**
		 * Receives true for the positive button and false for the negative one; it is not called
		 * when the dialog is cancelled with back or an outside tap, since only button listeners
		 * are set.
		 */
		void onResult(boolean grant);
	}
	/**
	 * @param message 需要提供的信息提示
	 */
	public final void showPermissionDialog(Context context, String message, final PermissionCallback2 callback){
		// Keeps at most one dialog on screen: a showing dialog is dismissed before the field is
		// overwritten with the new one.
		if(permissionDialog != null && permissionDialog.isShowing())
			permissionDialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setCancelable(true)
				.setTitle("")
				.setMessage(message)
				.setPositiveButton(context.getString(R.string.now_open_it), new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						// The callback runs before dismiss, so work it starts, such as opening a
						// settings screen, begins while the dialog is still visible.
						callback.onResult(true);
						dialog.dismiss();
					}
				})
				.setNegativeButton(context.getString(R.string.not_open_temporarily), new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						callback.onResult(false);
						dialog.dismiss();
					}
				});
		permissionDialog = builder.create();
		permissionDialog.show();
	}
	/**
	 * @param callback 回调方法
	 */
	public final void showFloatWindowPermissionDialog(final Context context, final PermissionCallback2 callback){
		// Every permission request path in this class shows its dialog through here, with the
		// floating-window string resource as the message.
		showPermissionDialog(context, context.getString(R.string.floating_window), callback);
	}

	/**
	 * Returns at once if the window is already shown. The window manager comes from the
	 * application context, so it does not depend on the passed context. The large window wraps its
	 * content, sits 20 dp from the top-left corner, and takes no focus, so touches outside it pass
	 * to the windows below. TYPE_APPLICATION_OVERLAY is required from Android O; older versions
	 * use TYPE_SYSTEM_ERROR.
	 */
	public final void showFloatWindow(Context context) {
		if (!hidden) return;
		hidden = false;
		if (windowManager == null)
			windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Point screenSize = new Point();
		windowManager.getDefaultDisplay().getSize(screenSize);
		// 初始化LayoutParams
		layoutParams = new LayoutParams();
		layoutParams.packageName = context.getPackageName();
		// 大悬浮窗宽高根据其布局文件而定
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		// 大悬浮窗不能聚焦，窗口外的触摸事件交给下层窗口
		layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL
				| LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_LAYOUT_INSET_DECOR;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		else {
			layoutParams.type = LayoutParams.TYPE_SYSTEM_ERROR;
		}
		layoutParams.format = PixelFormat.RGBA_8888;
		// 大悬浮窗显示的位置
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		// 大悬浮窗的左边间距
		layoutParams.x = dpToPx(context, 20);
		// 大悬浮窗的上边间距
		layoutParams.y = dpToPx(context, 20);
		floatView = new AVCallFloatView(context);
		floatView.setParams(layoutParams);
		floatView.setIsShowing(true);
		// 小悬浮窗初始化
		// 初始化LayoutParams
		LayoutParams overlayBottomLayoutParams = new WindowManager.LayoutParams();
		overlayBottomLayoutParams.packageName = context.getPackageName();
		// 小悬浮窗宽高可分别指定为1像素
		overlayBottomLayoutParams.width = 1;
		overlayBottomLayoutParams.height = 1;
		// 小悬浮窗不能聚焦，并监听窗口外的触摸事件
		overlayBottomLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
				| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			overlayBottomLayoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		else {
			overlayBottomLayoutParams.type = LayoutParams.TYPE_SYSTEM_ERROR;
		}
		// LinearLayout用于接收触摸事件
		touchOverlay = new LinearLayout(context);
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(1, 1);
		touchOverlay.setLayoutParams(linearLayoutParams);
		// 注册触摸事件的监听器
		touchOverlay.setOnTouchListener(this);
		// 添加大悬浮窗
		windowManager.addView(floatView, layoutParams);
		// 添加小悬浮窗
		windowManager.addView(touchOverlay, overlayBottomLayoutParams);
	}
}
