/*
 * Singleton that holds the logged-in user's state (user bean, account, selected car, country code,
 * cached key bytes, login token) in memory and mirrors most of it to EsnSharedPreferences stores
 * named in Global.SpName. The three public login variants each wrap a remote method name and its
 * parameters in an IServiceProxy and hand it to the private login, which parses the reply, stores
 * the user and token, marks the session logged in, notifies the caller and then runs a certificate
 * check. Getters load lazily from preferences while the field is null, and setters write both the
 * field and the store, deleting the key on null. Most other methods pass their arguments and the
 * caller's NetCallback straight to API or AliPay.
 */
package com.lannoro.foundation.manager;

import android.app.Activity;

import com.lannoro.environment.Global;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.AccountEntity;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.common.entity.VehicleInfoBean;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.foundation.util.net.API;
import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.IServiceProxy;
import com.lannoro.foundation.util.net.WebserviceException;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.localproxy.UserCenterProxy;
import com.lannoro.foundation.util.thirdparth.alipay.AliPay;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 用来管理用户数据
 * **/
public class UserMgr {
	/**
	 * Log tag used when the raw login reply is printed.
	 */
	public static final String MyTag= "MobileUserMgr";
	/**
	 * Set from the login reply's optional "token" field and sent by updatePassWord; it stays null
	 * on a new instance until a login succeeds.
	 */
	private String token;
	/**
	 * Overwritten from the SysConfig store on every getCountryCode call; setCountryCode writes
	 * only the store, not this field.
	 */
	private String countryCode;
	
	/**
	 * logout replaces the instance, so a reference kept from before logout still points at the old
	 * object and its old fields.
	 */
	public static UserMgr getInstance() {
		return mInstance;
	}

	/**
	 * Held in memory only: a new instance starts false even when a user bean is still saved in
	 * preferences.
	 */
	public boolean isLogined() {
		return isLogined;
	}

	private boolean isLogined = false;

	private UserMgr() {
	}

	/**
	 * Created eagerly when the class loads; the user field initializer reads preferences through
	 * App.getContext() during this construction.
	 */
	private static UserMgr mInstance = new UserMgr();
	/**
	 * 缓存的用户密钥
	 * */
	private volatile byte[] userKeys = null;
	/**
	 * Loaded lazily from the LoginAccount store by getAccount.
	 */
	private AccountEntity account = null;
	/**
	 * 移动车载绑定的当前车辆的车辆识别码
	 * */
	private String currentCar  =null;
	/**
	 * Not persisted, so it resets to false when logout creates a new instance.
	 */
	private boolean mIsDriver = false;

	public boolean isDriver() {
        return mIsDriver;
    }

    public void setAsDriver(boolean isDriver) {
        this.mIsDriver = isDriver;
    }

	/** 保存登录后的用户对象 **/
	private UserBean user = getSavedUser();

	/**
	 * Builds a new preferences wrapper on each call and casts whatever is stored under LoginUser.
	 * getUserName, getPhoneNumber and getUserIcon read through here rather than through the cached
	 * user field.
	 */
	private UserBean getSavedUser() {
		EsnSharedPreferences sp = new EsnSharedPreferences(App.getContext(), Global.SpName.UserBean);
		return (UserBean) sp.getObject(Global.SpName.Key.LoginUser.toString());
	}

	private void saveUser(UserBean u) {
		EsnSharedPreferences sp = new EsnSharedPreferences(App.getContext(), Global.SpName.UserBean);

		// A null user removes the stored key instead of storing null, so later reads find no saved
		// user.
		if (u != null) {
			sp.putObject(Global.SpName.Key.LoginUser.toString(), u);
		} else {
			sp.delete(Global.SpName.Key.LoginUser.toString());
		}
	}

	public AccountEntity getAccount() {
		// Reads the store once and caches the result; while the stored value is null, each call
		// reads again.
		if (account == null) {
			EsnSharedPreferences sp = new EsnSharedPreferences(App.getContext(), Global.SpName.LoginAccount);
			account = (AccountEntity) sp.getObject(Global.SpName.Key.AccountObject.toString());
		}
		return account;
	}

	public String getCountryCode() {
		// No caching: the SysConfig store is read on every call.
		EsnSharedPreferences sp = new EsnSharedPreferences(App.getContext(), Global.SpName.SysConfig);
		countryCode = (String) sp.getObject(Global.SpName.Key.CountryCode.toString());
		return countryCode;
	}
	public String getCurrentCar() {
		// The stored value has the form userName:carUUID, as written by setCurrentCar.
		if(currentCar==null) {
			EsnSharedPreferences sp = new EsnSharedPreferences(App.getContext(), Global.SpName.LoginAccount);
			currentCar = sp.getString(Global.SpName.Key.CurrentCarId.toString());
		}
		return currentCar;
	}
	
	public UserBean getCurrentUser() {
		try {
			// Retries the preference load while no user is held; any exception from the load is
			// swallowed and the current (possibly null) field is returned.
			if (user == null) {
				user = getSavedUser();
			}
		} catch (Exception e) {

		}
		return user;
	}

	public byte[] getUserKeys() {
		try {
			// Keys come from an EsnCertificate built for the current user and are cached after the
			// first successful read. On an exception the field stays null, so the next call tries
			// the read again.
			if (userKeys == null) {
				EsnCertificate esnCertificate = new EsnCertificate(getCurrentUser());
				userKeys = esnCertificate.readKeys();
			}
			return userKeys;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户登录通过手机号码+验证码登录
	 */
	public void login(final String tel, final String code,final String openid, final NetCallback callback) {
		// Phone-number login: sends tel, code and openid to the remote "mobileLogin" method.
		login(new IServiceProxy() {
			
			@Override
			public String getRemoteUrl() {
				// The system property lannoro.server replaces the default base URL, and the WSDL
				// path is appended with no separator, so a base ending in "/" such as "h/" yields
				// "h/uc/UserCenter?wsdl".
				return System.getProperty("lannoro.server", "http://services.usercenter.example:9090/") + "uc/UserCenter?wsdl";
			}
			
			@Override
			public Map<String, Object> getParameterMap() {
				Map<String, Object> para = new HashMap<String, Object>();
				para.put("tel", tel);
				
				para.put("code", code);
				para.put("openid", openid);
				return para;
			}
			
			@Override
			public String getMethodName() {
				return "mobileLogin";
			}
		}, callback);
	}
	/**
	 * 微信登陆
	 * @param openid
	 * @param callback
	 */
	public void login(final String openid, final NetCallback callback) {
		// WeChat login: sends only the openid to the remote "wxValidate" method.
		login(new IServiceProxy() {
			
			@Override
			public String getRemoteUrl() {
				return System.getProperty("lannoro.server", "http://services.usercenter.example:9090/") + "uc/UserCenter?wsdl";
			}
			
			@Override
			public Map<String, Object> getParameterMap() {
				Map<String, Object> para = new HashMap<String, Object>();
				para.put("openid", openid);
				return para;
			}
			
			@Override
			public String getMethodName() {
				return "wxValidate";
			}
		}, callback);
	}
	
	public void getContactOrLocationJson(String json,NetCallback callback){
		
		// The JSON string goes to API unchanged.
		API.getByJson(json, callback);
	}

	public void loginWithValidateCode(String name, String number, String validateCode) {
	}

	public void forgotPassword(int type,String tel,String email,String phoneCode, NetCallback callback) {
		
		// type selects how tel, email and phoneCode are used; the value is passed to API
		// unchanged.
		API.forgotPassword(type, tel, email, phoneCode, callback);
	}

    /**
     * 发送临时验证码
     * @param op
     * @param codeType
     * @param tel （手机或邮箱）
     * @param callback
     */
    public void sendMobileCode(int op,int codeType, String tel, NetCallback callback) {
        API.sendMobileCode(op,codeType, tel, callback);
    }
	/**
     * 发送邮箱验证码
     * @param email
     * @param configKey
     * @param callback
     */
    public static void sendEmailCode(String email, int configKey, NetCallback callback) {
        API.sendEmailCode(email, configKey, callback);
    }

	public static void emailValidate(String email, String code, int type, NetCallback callback) {
		API.emailValidate(email, code, type, callback);
	}

	public void mobileValidate(String tel, String code, NetCallback callback) {
		API.mobileValidate(tel, code, callback);
	}

	/**
	 * 检查邮箱
	 * @param eamil
	 * @param callback
	 */
	public static void isEmail(String eamil,NetCallback callback) {
		API.isEmail(eamil, callback);
	}

	public static void preloadRegister(String userName, NetCallback callback) {
	}
	
	/**
	 * 注册用户
	 * @param pageType
	 * @param UserName
	 * @param PassWord
	 * @param callback
	 */
	public void registerMobileUser(Integer pageType,String UserName, String PassWord,
                                   final NetCallback callback) {

		// The wrapper forwards both outcomes unchanged; callback must be non-null here, because
		// unlike login it is not checked.
		API.saveUserInfo(pageType,UserName,PassWord,new NetCallback() {

			@Override
			public void onSucceed(String result) {
				callback.onSucceed(result);

			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				callback.onFailure(errorCode, errorMsg);

			}
		});
		
	}
	/**
	 * 验证用户名
	 * @param modByPageType
	 * @param userName
	 * @param callback
	 */
	public void validateUserName(Integer modByPageType,String userName,NetCallback callback) {
		API.validateUserName(modByPageType, userName, callback);
	}

	public static void getUserName(String userId, NetCallback callback) {
	}

	/**
     * 用户登录
     */
	public void login(final String userName, final String password, final NetCallback callback) {
		// Name/password login to "loginUcenter", with configKey fixed to "android".
		login(new IServiceProxy() {
			@Override
			public String getMethodName() {
				return "loginUcenter";
			}

			@Override
			public Map<String, Object> getParameterMap() {
				Map<String, Object> para = new HashMap<String, Object>();
				para.put("userName", userName);
				para.put("password", password);
				para.put("configKey", "android");
				return para;
			}

			@Override
			public String getRemoteUrl() {
				return System.getProperty("lannoro.server", "http://services.usercenter.example:9090/") + "uc/UserCenter?wsdl";
			}
		}, callback);
	}

	/**
	 * 登录并保存返回的用户，成功后检查证书
	 */

	private void login(final IServiceProxy proxy, final NetCallback callback) {
		EagLog.i("UserMgrLog", "call the login method");
		// Any remote failure goes straight to onFailure; on success the result string is parsed
		// below.
		API.login(proxy, new NetCallback() {
			@Override
			public void onSucceed(String result) {
				try {
					// The reply must be a JSON object holding a "userBean" object; if it is
					// missing, getJSONObject throws JSONException and the caller gets
					// onFailure(-1, message).
					JSONObject json = new JSONObject(result);
					token = json.optString("token", null);
					json = json.getJSONObject("userBean");

					UserBean user = new UserBean();
					// Fills the bean from the JSON fields; this can throw NoSuchMethodException,
					// handled below like a parse error.
					user.setDeclaredFields(json);
					user.setUserImg(user.getUserImg());
					EagLog.e(MyTag, "UserMgr 登陆后-" + result);
                    // User and login flag are stored before the callback fires, so getCurrentUser
                    // and isLogined already reflect the new session inside onSucceed.
                    setCurrentUser(user);
                    setLogined(true);
				} catch (NoSuchMethodException | JSONException e) {
					App.traceException(getClass(), e);
					if (callback != null) {
						callback.onFailure(-1, e.getMessage());
					}
					// Returning here keeps onSucceed and the certificate check from running after
					// a parse failure.
					return;
				} catch (Exception e) {
					App.traceException(getClass(), e);
					if (callback != null) {
						callback.onFailure(-1, e.getMessage());
					}
					return;
				}

				// Exceptions thrown by the caller's onSucceed are only traced, so the certificate
				// check below still runs.
				try {

                    if (callback != null) {
                        callback.onSucceed(result);
                    }
                }catch (Exception ex){
                    App.traceException(getClass(), ex);
                }
				
				try {
                    // 登录成功后检查证书
                    EsnCertificate esnCertificate = new EsnCertificate(
                            getCurrentUser());
                    // Runs after the caller has been told about the success; its failures are only
                    // traced and never reach the callback.
                    esnCertificate.checkCertificate(null);
                } catch (Exception e) {
                    App.traceException(getClass(), e);
                }
				
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (callback != null) {
					callback.onFailure(errorCode, errorMsg);
				}
			}
		});
	}
	/**
	 * 修改用户信息
	 */
	public void updateUserInfo(String tel, String packageName,String key, NetCallback callback) {
		API.updateUserInfo(tel, packageName, key, callback);
	}

	public void updatePassWord(String oldPassword, String newPassword, NetCallback callback) {
		// Uses the token from the last successful login on this instance, which is null if none
		// has happened.
		API.updatePassWord(oldPassword, newPassword, token, callback);
	}

	public void logout() {
		UserCenterProxy.LogoutUcenterMethod method = new UserCenterProxy.LogoutUcenterMethod();

		// EsnService.call runs on the calling thread. Local state is cleared only if the call does
		// not throw WebserviceException; otherwise the user and account stay stored.
		try {
			EsnService.call(method);
			setCurrentUser(null);
			setAccount(null);
			// The new instance drops token, keys, driver and login flags, and the cached car; the
			// CurrentCarId preference itself is left in place.
			mInstance = new UserMgr();
		} catch (WebserviceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置当前车辆，保存为 用户名:车辆识别码
	 * */
	public void setCurrentCar(String carUUID) {
		EsnSharedPreferences sp = new EsnSharedPreferences(App.getContext(), Global.SpName.LoginAccount);
		// Needs a current user, because its user name prefixes the id: user name u1 with car c9
		// stores "u1:c9".
		sp.putString(Global.SpName.Key.CurrentCarId.toString(), getCurrentUser().getUserName()+":"+carUUID);
		this.currentCar = getCurrentUser().getUserName()+":"+carUUID;
	}

	public void setAccount(AccountEntity account) {
		this.account = account;
		// Same field-plus-store pattern as setCurrentUser: null deletes the AccountObject key.
		EsnSharedPreferences sp = new EsnSharedPreferences(App.getContext(), Global.SpName.LoginAccount);

		if (account != null) {
			sp.putObject(Global.SpName.Key.AccountObject.toString(), account);
		} else {
			sp.delete(Global.SpName.Key.AccountObject.toString());
		}

	}

	public void setCountryCode(String countryCode) {
		// A null code deletes the stored key, so getCountryCode then returns what the store gives
		// for a missing key.
		EsnSharedPreferences sp = new EsnSharedPreferences(App.getContext(), Global.SpName.SysConfig);
		if (countryCode != null) {
			sp.putObject(Global.SpName.Key.CountryCode.toString(), countryCode);
		} else {
			sp.delete(Global.SpName.Key.CountryCode.toString());
		}
	}

	public void setCurrentUser(UserBean u) {
        // The field is set before persisting, so getCurrentUser sees the new value even if
        // saveUser fails.
        user = u;
		saveUser(u);
	}

	public void setLogined(boolean isLogined) {
		this.isLogined = isLogined;
	}

	public void getUserStatus(String userId,NetCallback callback) {
	}

	public void updateMoney(double charge, String uuid, NetCallback callback) {
	}

	public void queryAllFlowPackage(NetCallback callback) {
	}

	/**
	 * 下载用户头像到缓存目录
	 * */
	public void getUserIcon(final NetCallback callback){
		// Reads the saved user from preferences, so a user must have been saved for getUserImg and
		// getUserName to work.
		final UserBean user=getSavedUser();
		final String imageUrl=user.getUserImg();
		// The download runs on a new thread, so callback methods are invoked on that thread, not
		// on the caller's.
		new Thread(new Runnable() {
			public void run() {
				FileOutputStream fos = null;
				InputStream is = null;
				try {
					URL url = new URL(imageUrl);
					URLConnection conn = url.openConnection();
					// Both connect and read are limited to 10000 ms.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoInput(true);
					is = conn.getInputStream();//获取输入流
					// Saved as <userName>.jpg in the app cache directory, replacing any earlier
					// file with that name.
					File file=new File(App.getAppStorageCache(),
							user.getUserName()+".jpg");
					fos = new FileOutputStream(file);
					byte[] buf = new byte[512];
					int len;
					// Copies in 512-byte chunks until read returns -1 at end of stream.
					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
					// Success carries an empty string; the image is found by its file name, not
					// through the result.
					callback.onSucceed("");

				} catch (IOException e) {
					e.printStackTrace();
					callback.onFailure(-1,"头像下载失败");
				} finally {
					// Each stream is closed in its own try, so a failure closing one still lets
					// the other close.
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			};
		}).start();
	}
	/**
	 * 获取用户真实姓名
	 */
	public String getUserName() {
		// Returns the saved user's real name, not the login user name used for the avatar file and
		// car key.
		return getSavedUser().getRealName();
	}
	public String getPhoneNumber(){
		// Like getUserName, this reads the preference copy of the user on each call.
		return getSavedUser().getPhone();
	}
	/**
	 * 生成支付信息
	 */
	public void getOrderSign(String subject,String body,NetCallback callback){
		// A new AliPay object is made for each call; the subject and body strings are passed
		// through unchanged.
		new AliPay().getOrderSign(subject, body,callback);
	}
	public void createOrder(Activity activity, String subject, String body, NetCallback callback) {
		new AliPay().createOrder(activity, subject, body, callback);
	}
	public void submitOrderInfo(String name,String tel,String price,String proid,String outtradeno,String info){
		new AliPay().submitOrderInfo(name,tel,price,proid,outtradeno,info);
	}
	public void uploadConsumption(int xkbsType, int xkbsId, double charge,
                                  String uuid, int type, String batch, String devNo, NetCallback callback) {
		// All consumption fields are passed to API unchanged, with no local validation.
		API.uploadConsumption(xkbsType, xkbsId, charge, uuid, type, batch,
				devNo, callback);
	}

	public static void queryConsumption(int currPage, NetCallback callback) {
	}

	public static void updateVehicleInfo(VehicleInfoBean vehicleInfo, NetCallback callback) {
	}

	/**
	 * 通过车牌号查询车辆列表
	 */
	public void getByVehicleInfo(String vehicleNumber,String userId, NetCallback callback) {

		// Looks up vehicles by plate number for the given user id.
		API.getByVehicleInfo(vehicleNumber,userId, callback);

	}

	public static void getByVehicleInfo(String vehicleNumber, NetCallback callback) {
	}

	public static void getRta(NetCallback callback) {
	}

	public static void getBreakregulations(String vehicleHeadKey, String code,
			String enginePrefix, String dateStart, String dateEnd,
			String provinceCode, NetCallback callback) {
	}

	public static void getCarType(NetCallback callback) {
	}
	
	/**
	 * 请求车辆数据
	 * 
	 * @param callback
	 */
	public static void queryVehicleNumbers(NetCallback callback) {

		// Static, so it needs no instance state; the result arrives only through the callback.
		API.queryVehicleNumbers(callback);

	}
	/**
	 * 获取应用信息
	 * 
	 * @param callback
	 */
	public static void getAppInfo(String appId,NetCallback callback) {

		API.getAppInfo(appId,callback);

	}
	/**
	 * 获取应用列表
	 * @param class_name
	 * @param callback
	 */
	public static void getApplyByClass(String class_name,NetCallback callback) {
		API.getApplyByClass(class_name,callback);
	}

	/**
	 * 车辆绑定秘钥下载
	 */
	public static void bindDeviceUser(String vindID, String userID,String endpoint, NetCallback callback) {
		// Binds the vehicle id to the user at the given endpoint; key download happens on the API
		// side.
		API.bindDeviceUser(vindID, userID, endpoint,callback);
	}
	
	/**
	 * 上传车牌号
	 */
	public static void uploadVehicleNumber(String vehicleNumber,String vin, NetCallback callback) {
		API.uploadVehicleNumber(vehicleNumber, vin, callback);
	}

	/**
	 * 客户端发送注销车辆设备绑定消息
	 */
	public static void cancelBind(String userName, NetCallback callback) {

		// Takes an explicit user name rather than the current user's.
		API.cancelBind(userName, callback);
	}

}
