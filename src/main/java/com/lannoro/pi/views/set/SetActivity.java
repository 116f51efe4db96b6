/*
 * Settings screen that shows the signed-in user's name, real name, avatar and app version, and
 * handles logout, opening the profile editor and updating the app. Two handlers bring work back to
 * the UI: handler redraws the user text (what 100) or the avatar (what 200), rereading the stored
 * user bean each time, while mHandler turns payment and check results into toasts. An update runs
 * checkUpdate, then updateDialog, then startDownBySelf, which installs the downloaded package only
 * if its signatures match the installed app's. showToast goes through runOnUiThread, so callers on
 * any thread can use it.
 */
package com.lannoro.pi.views.set;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.common.contact.ConstantCommon;
import com.lannoro.foundation.entity.ConsumptionBean;
import com.lannoro.common.entity.UserBean;
import com.lannoro.common.manager.EaxinDevice;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.KSoap2Utility;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.net.ResultDataParser;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.common.thirdparth.alipay.PayResult;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.deviceconnect.tools.ServiceThread;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.pi.utils.ImageLoader;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.views.user.ActivityUserInfo;
import com.lannoro.pi.widget.RoundImageView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SetActivity extends BaseFragmentActivity implements DialogInterface.OnClickListener, View.OnClickListener {
	private static final String TAG = "SetActivity";

	public static final String PAYTYPEACCOUNT = "0";
	public static final String PAYTYPEFLOW = "1";

	/**
	 * Application context, used for the version lookups and by the package installer.
	 */
	private Context mContext;
	/**
	 * Created by logout(); the logout_no and logout_yes clicks dismiss it, so those buttons exist
	 * only after logout() has built the dialog.
	 */
	private Dialog logoutDialog;

	private EaxinDevice mDevice;

	private UserBean userBean;
	private String VERSIONCODE;
	private String VERSIONNAME;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		mDevice = new EaxinDevice();
		mContext = getApplicationContext();


		initView();

		consumption();

		// Draws the name and version at once from stored preferences; onResume then asks the
		// server for fresh data.
		Message msg = new Message();
		msg.what = 100;
		handler.sendMessage(msg);
	}

	private TextView progressText;
	private ImageView icon;

	/**
	 * progressText later shows download progress, and icon is both the avatar and the button that
	 * opens the profile editor.
	 */
	private void initView() {
		progressText = (TextView) findViewById(R.id.tv_update_rogress);
		icon = (ImageView) findViewById(R.id.set_user_icon);

		findViewById(R.id.set_logout).setOnClickListener(this);
		findViewById(R.id.rl_login_mobile).setOnClickListener(this);
		findViewById(R.id.tv_update).setOnClickListener(this);//版本更新
		findViewById(R.id.iv_setting_back).setOnClickListener(this);
		icon.setOnClickListener(this);
	}

	/**
	 * On success it posts what 100 and ignores params: the handler rereads the user bean from
	 * UserPreferences. On failure the text already shown stays as it is.
	 */
	private void getUserInfo() {
		MobileUserMgr.getInstance().getUser(new NetCallback() {
			@Override
			public void onSucceed(String params) {
				Message msg = new Message();
				msg.what = 100;
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int errorCode, String msg) {

			}
		});
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		getUserInfo();
	}
	/**
	 * Sets the corner radius before the handler chooses which image goes into the view.
	 */
	private void getUserIcon() {
		RoundImageView personPhoto = (RoundImageView) findViewById(R.id.set_user_icon);
		personPhoto.setBorderRadius(4);

		Message msg = new Message();
		msg.what = 200;
		handler.sendMessage(msg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the cached bean so the click handlers see whatever was saved while this screen
		// was hidden.
		userBean = UserPreferences.getInstance(this).getUserBean();
		getUserInfo();
		getUserIcon();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Read on every message, so each redraw uses the most recently saved user rather than
			// a snapshot.
			userBean = UserPreferences.getInstance(SetActivity.this).getUserBean();
			if (msg.what == 100) {
				((TextView) findViewById(R.id.set_user_name)).setText(userBean.getUserName());
				((TextView) findViewById(R.id.version_name)).setText(getString(R.string.version)+"："+MyUtil.getVersionName(mContext));
				((TextView) findViewById(R.id.nike_name)).setText(userBean.getRealName());
			}
			// Image sources are tried in order: the bean's image URL through ImageLoader, then a
			// local file path from preferences, then the default head drawable. Any exception also
			// falls back to the default.
			if(msg.what == 200){
				try {
					if(userBean != null && userBean.getUserImg() != null){
						ImageLoader.getInstance().loadImageView(icon,userBean.getUserImg());
					}else{
						String uri = UserPreferences.getInstance(SetActivity.this).getUserIcon();

						if(!TextUtils.isEmpty(uri)){
							icon.setImageBitmap(BitmapFactory.decodeFile(uri));
						}else{
							icon.setImageResource(R.drawable.head);
						}
					}
				} catch (Exception e) {
					icon.setImageResource(R.drawable.head);
				}
			}
		}
	};

	/**
	 * Maps the outcome to a message for mHandler: a null parse result sends MSG_FLOW_SUCCEED (6),
	 * a list sends MSG_REFRESH_CONSUMPTION (5), and a network failure sends MSG_FLOW_FAILURE (7).
	 */
	private void queryConsumption(int type){
		MobileUserMgr.queryConsumption(type, new NetCallback() {
			@Override
			public void onSucceed(String params) {
				list = ResultDataParser.queryConsumption(params);
				if(list == null){
					mHandler.sendEmptyMessage(MSG_FLOW_SUCCEED);
					return;
				}
				mHandler.sendEmptyMessage(MSG_REFRESH_CONSUMPTION);
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				mHandler.sendEmptyMessage(MSG_FLOW_FAILURE);
			}
		});
	}
	/**
	 * The custom layout's two buttons carry the ids logout_no and logout_yes, so their taps go to
	 * this activity's onClick.
	 */
	private void logout(){

		View inflate = LayoutInflater.from(this).inflate(R.layout.setting_exit_dialog, null);
		inflate.findViewById(R.id.logout_no).setOnClickListener(this);
		inflate.findViewById(R.id.logout_yes).setOnClickListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(inflate);
		logoutDialog = builder.create();
		logoutDialog.show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.logout_no:
				logoutDialog.dismiss();
				break;
			case R.id.logout_yes:
				// Order of the logout steps: clear the SOAP cookie, log out the main activity,
				// open the login screen, mark the user logged out, send the server logout with the
				// token still held in preferences, clear the login type, then lower
				// ServiceThread.flag.
				KSoap2Utility.getInstance().clearCookie();
				MainActivity.MActivity.logout();
				startActivity(new Intent(this,LoginActivity.class));
				CommonSettingProvider.MainSet.setLoginStatus(this,false);
				MobileUserMgr.getInstance().logout(UserPreferences.getInstance(this).getToken());
				UserPreferences.getInstance(this).saveLoginType("");
				ServiceThread.flag = false;
				logoutDialog.dismiss();
				break;
			case R.id.set_logout://注销
				logout();
				break;
			case R.id.set_user_icon://用户信息
				// A login type of VISITOR or the empty string both count as guest mode, and guests
				// get a toast instead of the profile screen.
				String loginType = UserPreferences.getInstance(App.getContext()).getLoginType();
				if("VISITOR".equals(loginType) ||
						"".equals(loginType)){//为游客模式
					showToast(getString(R.string.not_change_account));
					return;
				}
				startActivity(new Intent(this,ActivityUserInfo.class));
				break;
			case R.id.tv_update://版本更新
				VERSIONCODE = MyUtil.getVersionCode(mContext) + "";
				VERSIONNAME = MyUtil.getVersionName(mContext);
				checkUpdate();
				break;

			case R.id.iv_setting_back://返回
				// Starts MainActivity explicitly rather than relying on the back stack, then
				// finishes this screen.
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
				break;
		}
	}

	private void checkUpdate() {
		// appInfo[0] is compared with the installed version code as integers, and appInfo[1] is a
		// path relative to API.SERVER. Example: installed 12 and server 13 gives 12 >= 13, which
		// is false, so the download path runs; with server 12 the user sees the new_version toast.
		final String versionCode = MyUtil.getVersionCode(this) + "";
		MobileUserMgr.getAppInfo("com.lannoro.auto.assistant", new NetCallback() {
			@Override
			public void onSucceed(String params) {
				Log.i("newClient", "onSucceed: params = "+params);
				String[] appInfo = ResultDataParser.getAppInfo(params);
				if (Integer.parseInt(versionCode) >= Integer.parseInt(appInfo[0])) {
					showToast(getString(R.string.new_version));
				}else {
					if (!"".equals(appInfo[1])) {
						// Deletes the APK directory first, so no earlier download remains next to
						// the new one.
						File file = new File(ConstantCommon.ADDRESS_APK_DIR);
						EsnFileUtils.deleteFileSafely(file);
						updateDialog(com.lannoro.common.net.API.SERVER + appInfo[1]);
					} else {
						showToast(getString(R.string.network_error));
					}

				}
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				showToast(msg);
			}

		});
	}


	@SuppressLint("SdCardPath")
	private void startDownBySelf(String urlString) {


		HttpUtils downUtils = new HttpUtils();

		downUtils.download(urlString, ConstantCommon.ADDRESS_APK, true, false, new RequestCallBack<File>() {
			@Override
			public void onSuccess(ResponseInfo<File> arg0) {
				// The signature check must pass before the installer is called; a mismatched file
				// is deleted and reported as a failed download.
				if (!hasOwnSignature(ConstantCommon.ADDRESS_APK)) {
					EsnFileUtils.deleteFileSafely(new File(ConstantCommon.ADDRESS_APK));
					showToast(getString(R.string.downl_fail));
					return;
				}
				EsnFileUtils.installApk(mContext, ConstantCommon.ADDRESS_APK_DIR, "LannoroPI");
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				showToast(getString(R.string.downl_fail));
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
				// Sizes are shown in whole kilobytes by integer division: 1536000 of 3072000 bytes
				// shows as 1500K/3000K.
				progressText.setText(getString(R.string.loading_now)+"：\n"+current/1024+"K/"+total/1024 + "K");
				if (current >= total) {
					progressText.setText(getString(R.string.loading_finish));
				}
			}

			@Override
			public void onStart() {
				super.onStart();
			}
		});
	}

	/**
	 * Compares the signatures as sets, so order and duplicates don't matter. An archive that can't
	 * be parsed (null info) or either side having no signatures gives false.
	 */
	private boolean hasOwnSignature(String apkPath) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null || installed.signatures.length == 0) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Set on the first Update tap and never cleared in this class, so later update dialogs only
	 * dismiss without starting another download.
	 */
	boolean flag = false;

	protected void updateDialog(final String url) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.find_new_version));
		builder.setTitle(getString(R.string.remind));
		builder.setPositiveButton(getString(R.string.update),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (!flag){
							startDownBySelf(url);
							flag = true;
						}
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(getString(R.string.cancel),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Numeric input with decimals allowed. Pay does nothing on empty input; otherwise it only
	 * closes the dialog.
	 */
	private void recharge() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View inflate = LayoutInflater.from(this).inflate(R.layout.car_input_dialog, null);
		final EditText et = (EditText) inflate.findViewById(R.id.et);
		et.setHint(getString(R.string.import_money));
		et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		TextView tvNo = (TextView) inflate.findViewById(R.id.logout_no);
		TextView tvYes = (TextView) inflate.findViewById(R.id.logout_yes);
		tvYes.setText(getString(R.string.pay));
		builder.setView(inflate);
		final Dialog dialog = builder.create();
		tvNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et.getText().toString().length() <= 0) return;

				dialog.dismiss();
			}
		});
		if (!dialog.isShowing()) dialog.show();
	}

	private List<ConsumptionBean> list;

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/**
	 * The outer work runs on a new thread. It builds a trade number and asks mDevice to sign the
	 * order, and a success starts a second thread.
	 */
	private void createOrder(final String subject, final String body, final String totalFee, final String rechargeType) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				getOutTradeNo(rechargeType, totalFee);

				// This second call builds a new key, so the number sent for signing comes from
				// this call and not the line above.
				mDevice.getOrderSign(getOutTradeNo(rechargeType, totalFee), subject, totalFee, body, new NetCallback() {
					@Override
					public void onSucceed(String params) {

						Runnable payRunnable = new Runnable() {
							@Override
							public void run() {
							}
						};

						Thread payThread = new Thread(payRunnable);
						payThread.start();

					}

					@Override
					public void onFailure(int errorCode, String msg) {

					}
				});
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * get the out_trade_no for an order.
	 */
	private String getOutTradeNo(String rechargeType, String totalFee) {
		// Ten characters of time come first, so keys made at different seconds differ in their
		// prefix.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		// A five-digit random number (10000 to 99998) follows the 10-character time, so the key
		// has 15 characters.
		key = key + (r.nextInt(89999) + 10000);
		// The key is already exactly 15 characters (10 time plus 5 random digits), so this
		// substring keeps all of it.
		key = key.substring(0, 15);
		UserPreferences.getInstance(App.getContext()).getUserBean().getRealName();
		new Thread(new Runnable() {
			@Override
			public void run() {
			}
		}).start();
		return key;
	}

	private static final int MSG_REFRESH_CONSUMPTION = 5;
	private static final int MSG_FLOW_SUCCEED = 6;
	private static final int MSG_FLOW_FAILURE = 7;
	/**
	 * For SDK_PAY_FLAG, msg.obj must be the result string that PayResult parses. For
	 * SDK_CHECK_FLAG the object is appended to the examine_result text.
	 */
	private Handler mHandler = new Handler() {
		@Override
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG:

					PayResult payResult = new PayResult((String) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();

					// "9000" means the payment succeeded
					if (TextUtils.equals(resultStatus, "9000")) {
						showToast(getString(R.string.pay_success));
					} else {
						// "8000" means the result is still waiting for confirmation
						if (TextUtils.equals(resultStatus, "8000")) {
							showToast(getString(R.string.pay_result));
						} else {
							// any other value is treated as a failed payment
							showToast(getString(R.string.pay_fail));
						}
					}
					break;
				case SDK_CHECK_FLAG: {
					showToast(getString(R.string.examine_result) + msg.obj);
					break;
				}
				default:
					break;
			}
		}
	};
	private RecyclerView rvConsumption;

	/**
	 * Implements the dialog-click interface with no action; every dialog here sets its own
	 * listeners.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	@Override
	public void showToast(final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(SetActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	private void consumption() {
	}

}
