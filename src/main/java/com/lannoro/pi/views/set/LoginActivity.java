/*
 * Runs the account-and-password sign-in screen, with a visitor login and a switch to SMS login.
 * login() checks the network and the input, then calls MobileUserMgr.login. On success it records
 * the login type, passes the credentials to saveUser, posts message 102 to handler and opens
 * MainActivity. Handler step 102 fetches and stores the user profile, then posts 103, which redoes
 * the device handshake and closes the progress HUD. A failure from either request posts
 * MSG_LOGIN_FAILURE, which clears the login status. Login only starts while the agreement checkbox
 * is ticked, and tapping the agreement text shows an asset file in a dialog.
 */
package com.lannoro.pi.views.set;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.tools.communication.interfaces.IConnectEagvisCallback;
import com.lannoro.common.entity.UserBean;
import com.lannoro.common.entity.UserInfo;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.net.ResultDataParser;
import com.lannoro.common.preferences.SharedPreUnit;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.common.utils.DesUtils;
import com.lannoro.common.utils.LannoroDevice;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.pi.ui.user.register.RegisterActivity;
import com.lannoro.pi.user.ui.view.ProgressHUD;
import com.lannoro.common.preferences.SpUtil;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener {

	/**
	 * handler checks MSG_LOGIN_FAILURE, while the success path posts the literal codes 102 (fetch
	 * profile) and 103 (device handshake).
	 */
	private static final int MSG_LOGIN_SUCCESS = 100;
	private static final int MSG_LOGIN_FAILURE = 101;
	private EditText mPhoneNumberEdit, mPasswordEdit;
	private ProgressDialog progressDialog;
	private MobileUserMgr mMobileUserMgr;
	private ProgressHUD mProgressHUD;
	private ImageView icon;
	private CheckBox checkBox;

	/**
	 * The phone field's text watcher sets this to true on every change, and test() only updates
	 * the avatar while it is true.
	 */
	private boolean flag = true;
	/**
	 * A second HUD with an empty message; unlike mProgressHUD it is built with the third argument
	 * true.
	 */
	private ProgressHUD mTipHUD;
	private TextView tvPrivacy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
		initData();
		mMobileUserMgr = MobileUserMgr.getInstance();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including a return from the register or reset-password screens, so
		// the car-info update flag is set each time.
		CommonSettingProvider.CarInfo.setCarInfoUpdate(getApplicationContext(), true);
	}

	/**
	 * Checks run in order: network, then password, then account, so at most one toast is shown per
	 * tap. Any exception thrown here is printed and swallowed.
	 */
	public void login() {

		try {
			if (!IsHaveInternet(this.getApplication())) {

				showToast("请检查网络连接");

			} else {
				final String password = mPasswordEdit.getText().toString();// 密码
				final String username = mPhoneNumberEdit.getText().toString();// 账号
				if (TextUtils.isEmpty(password)) {
					showToast("请输入密码");
				} else if (TextUtils.isEmpty(username)) {
					showToast("请输入账号");
				} else {
					showProgressBar();
					// Saved before the request because handler step 102 reads the password back
					// from UserPreferences to build the UserInfo.
					UserPreferences.getInstance(this.getApplication()).saveUserPassword(password);
					MobileUserMgr.getInstance().login(username, password, new NetCallback() {
						@Override
						public void onSucceed(String params) {
							// MainActivity starts and this activity finishes right away, while the
							// handler steps 102 and 103 keep running afterwards on the handler.
							UserPreferences.getInstance(LoginActivity.this).saveLoginType("ACCOUNT");
							saveUser(username, password);
							Message msg = handler.obtainMessage();
							msg.what = 102;
							handler.sendMessage(msg);
							CommonSettingProvider.MainSet.setLoginStatus(LoginActivity.this, true);
							Intent intent = new Intent(LoginActivity.this, MainActivity.class);
							startActivity(intent);
							finish();
						}

						@Override
						public void onFailure(int statusCode, String params) {
							stopProgressBar();
							showToast("登录失败");
							// The handler turns this into setLoginStatus(false), undoing any
							// earlier true status.
							handler.sendEmptyMessage(MSG_LOGIN_FAILURE);
						}
					});
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a JSON object with the keys username and password and passes its text to
	 * LannoroDevice.getDeviceId. initViews later decrypts a string expecting those same two keys.
	 * A failed put is only printed, and the partial object is still passed on.
	 */
	private void saveUser(String username, String password) {
		JSONObject object = new JSONObject();
		try {
			object.put("username", username);
			object.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LannoroDevice.getDeviceId(object.toString(), this);
	}

	/**
	 * Created in a field initializer, so it uses the looper of the thread that builds the
	 * activity. Success runs 102 then 103; either request failing runs MSG_LOGIN_FAILURE.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LOGIN_FAILURE:// 登录失败
				CommonSettingProvider.MainSet.setLoginStatus(LoginActivity.this, false);
				break;
			case 102:
				MobileUserMgr.getInstance().getUser(new NetCallback() {
					@Override
					public void onSucceed(String params) {
						EagLog.i("newClient", "onSucceed: params =====获取用户信息====== params = " + params);
						UserBean mUserBean = ResultDataParser.user(params);
						// A null parse stops the chain here: nothing is saved and 103 is not
						// posted.
						if (mUserBean == null) {
							return;
						}

						//用户信息保存至本地

						String password = UserPreferences.getInstance(App.getContext()).getUserPassword();
						// Built from an empty first field, the server's real name, the locally
						// saved password and the server's phone.
						UserInfo userInfo = new UserInfo("", mUserBean.getRealName(), password, mUserBean.getPhone());
						SharedPreUnit.getInstance(App.getContext()).saveUserInfo(userInfo);
						MobileUserMgr.getInstance().saveUser(mUserBean);

						Message msg = handler.obtainMessage();
						msg.what = 103;
						// The raw response is passed on so that step 103 can parse the user again
						// for the handshake.
						msg.obj = params;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int statusCode, String error) {
						stopProgressBar();
						handler.sendEmptyMessage(MSG_LOGIN_FAILURE);
					}
				});
				break;
			case 103:
				// Disconnects first. The handshake below runs only if the client is still not
				// connected and the saved device's IP is non-empty.
				ClientUtils.getInstance().disConnect();

				if (!ClientUtils.getInstance().isConnected() && !"".equals(CommunicationMessage.getInstance().getSavedEagvis().getIpAddress())) {
					// 与已连接设备握手
					UserBean mUserBeanHand = ResultDataParser.user((String) msg.obj);
					if (mUserBeanHand == null) {
						return;
					}
					// The handshake targets the connected device's IP, not the saved one, and is
					// skipped when no connected device is recorded.
					if (CommunicationMessage.getInstance().getConnectedEagvis() != null){
						DataSendReceive.getInstance().handshake(CommunicationMessage.getInstance().getConnectedEagvis().getIpAddress(), mUserBeanHand, false, null);
					}
				}

				// Reached on every 103 path except the null-parse return above.
				stopProgressBar();

				break;

			default:
				break;
			}
		}

	};

	private void initViews() {
		checkBox = (CheckBox) findViewById(R.id.checkBox);
		tvPrivacy = (TextView) findViewById(R.id.tv_privacy);
		mPhoneNumberEdit = (EditText) findViewById(R.id.edit_phoneNumber);
		mPasswordEdit = (EditText) findViewById(R.id.edit_password);
		icon = (ImageView) findViewById(R.id.icon);
		mPasswordEdit.setOnClickListener(this);
		findViewById(R.id.tv_delete).setOnClickListener(this);
		findViewById(R.id.tv_delete2).setOnClickListener(this);
		findViewById(R.id.tv_register).setOnClickListener(this);
		findViewById(R.id.button_commit).setOnClickListener(this);
		findViewById(R.id.btn_recharge).setOnClickListener(this);
		findViewById(R.id.tv_not_login).setOnClickListener(this);
		findViewById(R.id.login_mobile_login).setOnClickListener(this);

		try {
			CheckBox cb = (CheckBox) findViewById(R.id.login_remember_password);
			// The checkbox state is read once here, as the layout sets it; nothing re-reads it
			// later.
			if (cb.isChecked()) {
				DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER");
				String s = LannoroDevice.getUniqueID(App.getContext());
				if (!"".equals(s)) {
					// The string from getUniqueID is DES-decrypted and parsed as JSON. Any decrypt
					// or parse error falls to the catch and leaves both fields empty.
					String account = des.decrypt(s);
					JSONObject jsonObject = new JSONObject(account);
					String username = jsonObject.optString("username");
					String password = jsonObject.optString("password");
					// Both values must be non-empty before either field is prefilled.
					if (!"".equals(username) && !"".equals(password)) {
						mPhoneNumberEdit.setText(username);
						mPasswordEdit.setText(password);
					}
				} else {
					// When no stored string exists, a broadcast with this action is sent instead
					// of prefilling.
					Intent intent = new Intent();
					intent.setAction("com.lannoro.LOGIN");
					App.getContext().sendBroadcast(intent);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (mProgressHUD == null) {
			mProgressHUD = ProgressHUD.newInstance(this, "正在加载中", false, null);
		}
		mProgressHUD.setMessage("登录中");

		if (mTipHUD == null) {
			mTipHUD = ProgressHUD.newInstance(this, "正在加载中", true, null);
		}
		mTipHUD.setMessage("");

		mPhoneNumberEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				flag = true;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void initData() {
		// The text is 19 characters, so indices 6 to 19 cover everything from the opening title
		// bracket to the end, closing bracket included.
		SpannableStringBuilder style = new SpannableStringBuilder("我同意并接受《用户服务协议和隐私政策》");
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				String text = initAssets("serviceTxt.txt");
				View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.dialog_service_style, null);
				TextView mTvTitle = view.findViewById(R.id.tv_title);
				TextView mTvContent = view.findViewById(R.id.tv_content);
				mTvTitle.setText("用户服务协议和隐私政策");
				mTvContent.setText(text);
				final Dialog dialog = new AlertDialog.Builder(LoginActivity.this).setView(view).show();
				WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
				// The size in pixels is applied after show(), once the dialog's window exists. The
				// transparent background lets the inflated layout draw its own.
				attributes.width = 900;
				attributes.height = 1600;

				dialog.getWindow().setAttributes(attributes);
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		}, 6, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Colours the same 6 to 19 range as the clickable span.
		style.setSpan(new ForegroundColorSpan(Color.RED), 6, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		tvPrivacy.setText(style);
		// Without LinkMovementMethod the ClickableSpan would receive no taps.
		tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_not_login:// Visitors
			nicknameLogin();
			break;
		case R.id.tv_delete:
			mPhoneNumberEdit.setText("");
			mPasswordEdit.setText("");
			break;
		case R.id.tv_delete2:
			mPasswordEdit.setText("");
			break;
		case R.id.btn_recharge:
			loadNext(ResetPasswordInputAccount.class);

			break;
		case R.id.tv_register:
			loadNext(RegisterActivity.class);
			break;
		case R.id.button_commit:
			// Login runs only while the agreement box is ticked; otherwise a toast asks the user
			// to agree.
			if (checkBox.isChecked()) {
				login();
			} else {
				showToast("同意用户服务协议和隐私政策");
			}

			break;
		case R.id.login_mobile_login:
			Intent intent = new Intent(this, MobileLoginActivity.class);
			startActivity(intent);
			break;
		}
	}

	private void nicknameLogin() {
		final EditText nicknameEdit = new EditText(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.import_nickname));
		builder.setView(nicknameEdit);
		builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String nickname = nicknameEdit.getText().toString();
				if (nickname.isEmpty()) {
					showToast(getString(R.string.import_not_null));
				} else {
					showProgressBar();
					StringBuilder phoneSb = new StringBuilder();
					Random random = new Random();
					// Builds 11 random digits, each from 0 to 9, for example "03918274650". A
					// leading zero is possible, and uniqueness is not checked.
					for (int t = 0; t < 11; t++) {
						phoneSb.append(random.nextInt(10));
					}
					String phone = phoneSb.toString();

					// 用户信息保存至本地
					UserInfo userInfo = new UserInfo("", nickname, "", ""
							+ phone);
					SharedPreUnit.getInstance(LoginActivity.this).saveUserInfo(userInfo);
					UserBean userBean = new UserBean("", "", "", "", "", nickname, null);
					UserPreferences.getInstance(LoginActivity.this).saveUserBean(userBean);
					UserPreferences.getInstance(LoginActivity.this).saveLoginType(
							"VISITOR"
					);
					String ip = SpUtil.getString(LoginActivity.this, "EagvisIP");

					// Hands the IP saved under "EagvisIP" to the handshake. The cast of null picks
					// the overload that takes an IConnectEagvisCallback.
					DataSendReceive.getInstance().handshake(ip, (IConnectEagvisCallback) null);

					Intent intent = new Intent();
					intent.setClass(LoginActivity.this, MainActivity.class);
					startActivity(intent);
					LoginActivity.this.finish();
					stopProgressBar();
				}
			}
		});
		builder.show();
	}

	// 测试头像
	protected void test() {
		// The account text names a file in external storage; for example, "abc" loads <external
		// storage>/abc.jpg, and the default head image is used if it is absent.
		if (flag) {
			String account = mPhoneNumberEdit.getText().toString();
			if (TextUtils.isEmpty(account)) {
				icon.setImageResource(R.drawable.head);
			} else {
				File file = new File(Environment.getExternalStorageDirectory() + File.separator + account + ".jpg");
				if (file.exists()) {
					Uri uri = Uri.fromFile(file);
					icon.setImageURI(uri);
				} else {
					icon.setImageResource(R.drawable.head);
				}
			}
		}
	}

	public void showProgressBar() {

		// Returns early when the HUD is already showing, so repeated taps don't show it twice.
		if (null != mProgressHUD && mProgressHUD.isShowing()) {
			return;
		}
		mProgressHUD.show();
	}

	public void stopProgressBar() {
		if (null != mProgressHUD && mProgressHUD.isShowing()) {
			mProgressHUD.dismiss();
		}
	}

	public static boolean IsHaveInternet(final Context context) {
		try {
			// Any exception, such as a missing service, is reported as no connection.
			ConnectivityManager manger = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manger.getActiveNetworkInfo();
			return (info != null && info.isConnected());
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 销毁页面时若进度条仍可见则关闭，避免窗口泄漏
		if (null != mProgressHUD && mProgressHUD.isShowing()) {
			mProgressHUD.dismiss();
		}

	}

	@Override
	public void onBackPressed() {
		// Sends the user to the home screen instead of finishing, so this activity stays in its
		// task.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		startActivity(intent);
	}

	public void showToast(final String msg) {
		// Posted to the UI thread so it can be called from network callbacks.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	protected void beginloading() {
		// The dialog is indeterminate and cannot be cancelled by the user.
		progressDialog = ProgressDialog.show(this, null, "加载中", true, false);
	}

	protected void endloading() {
		// Must follow beginloading, since progressDialog is only assigned there.
		progressDialog.dismiss();
	}

	protected void loadNext(final Class<?> class1) {
		startActivity(new Intent(LoginActivity.this, class1));
	}

	/**
	 * 读取assets文件夹下文件内容的方法
	 */
	public String initAssets(String name) {
		// Returns null on an IOException; the agreement dialog's TextView then shows nothing.
		String assetsContent = null;
		try {
			InputStream is = getAssets().open(name);
			assetsContent = getString(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return assetsContent;
	}

	public static String getString(InputStream inputStream) {
		InputStreamReader inputStreamReader = null;
		try {
			inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuffer sb = new StringBuffer("");
		String line;
		try {
			// readLine strips line endings and "\n" is added after every line, so "a\r\nb" becomes
			// "a\nb\n" and an empty stream gives "".
			while ((line = reader.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

}
