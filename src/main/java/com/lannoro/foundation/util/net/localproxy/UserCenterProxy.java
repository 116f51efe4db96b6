/*
 * Describes each remote user-center call as an IServiceProxy object made of a remote method name,
 * a parameter map and an endpoint address, which every nested class takes from the same URL
 * constant. A caller creates one, fills any arguments through its chained setter, and passes it to
 * whatever consumes IServiceProxy to make the request. Classes without arguments return a new
 * empty map on each call, so callers can change it without affecting later calls.
 */
package com.lannoro.foundation.util.net.localproxy;

import com.lannoro.environment.Global;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.util.net.IServiceProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户服务远程调用接口描述类
 */
public class UserCenterProxy {
	/**
	 * Read from Global once, when the class is initialised, so all seven calls share one endpoint.
	 */
	private static final String URL = Global.WSDL_URL_UserCenter;

	/**
	 * 获取当前用户User 信息
	 */
	public static class GetUserBeanMethod implements IServiceProxy {

		@Override
		public String getMethodName() {
			// Each nested class returns its own fixed name, and this name is what tells apart
			// calls that share the endpoint.
			return "getUserBean";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			return new HashMap<String, Object>();
		}

		@Override
		public String getRemoteUrl() {
			return URL;
		}
	}

	/**
	 * 用户更新信息
	 */
	public static class UpdateUserBeanMethod implements IServiceProxy {
		/**
		 * Must be set through setUserBean before getParameterMap runs, because that method
		 * dereferences it to build the JSON text.
		 */
		private UserBean userBean;

		@Override
		public String getMethodName() {
			return "updateUserBean";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<>();
			// The whole bean is sent as one string parameter holding its JSON form, not as
			// separate fields.
			map.put("userBean", userBean.toJsonObject().toString());
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return URL;
		}

		/**
		 * Returns this, so creating the call and setting its argument can be chained in one
		 * expression.
		 */
		public UpdateUserBeanMethod setUserBean(UserBean userBean) {
			this.userBean = userBean;
			return this;
		}

	}

	/**
	 * 用户更新头像
	 */
	public static class SetUserIconMethod implements IServiceProxy {
		/**
		 * Defaults to an empty string, so getParameterMap without setCloudUri sends an empty value
		 * rather than null.
		 */
		private String cloudUri = "";

		@Override
		public String getMethodName() {
			return "setUserIcon";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<>();

			map.put("cloudUri", cloudUri);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return URL;
		}

		public SetUserIconMethod setCloudUri(String cloudUri) {
			this.cloudUri = cloudUri;
			return this;
		}

	}

	/**
	 * 退出登录
	 */
	public static class LogoutUcenterMethod implements IServiceProxy {

		@Override
		public String getMethodName() {
			return "logoutUcenter";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			return new HashMap<String, Object>();
		}

		@Override
		public String getRemoteUrl() {
			return URL;
		}
	}

	/**
	 * 微信登录验证
	 */
	public static class WxLoginValidateMethod implements IServiceProxy {
		/**
		 * Has no default, so if setCode is never called the map carries a null value under "code".
		 */
		private String code;

		@Override
		public String getMethodName() {
			return "wxLoginValidate";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<>();

			map.put("code", code);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return URL;
		}

		public WxLoginValidateMethod setCode(String code) {
			this.code = code;
			return this;
		}
	}

	/**
	 * 微信账号验证
	 */
	public static class WxValidateMethod implements IServiceProxy {
		/**
		 * Uses the same "openid" key as IsWxUserExtMethod, so the two calls differ only in method
		 * name.
		 */
		private String openid;

		@Override
		public String getMethodName() {
			return "wxValidate";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<>();
			map.put("openid", openid);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return URL;
		}

		public WxValidateMethod setOpenid(String openid) {
			this.openid = openid;
			return this;
		}
	}

	/**
	 * 判断用户是否是微信专有用户
	 */
	public static class IsWxUserExtMethod implements IServiceProxy {
		private String openid;

		@Override
		public String getMethodName() {
			return "isWxUserExt";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<>();
			map.put("openid", openid);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return URL;
		}

		public IsWxUserExtMethod setOpenid(String openid) {
			this.openid = openid;
			return this;
		}

	}
}
