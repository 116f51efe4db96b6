/*
 * Every request is a Request subclass. The base class holds one parameter map per instance and
 * names the operation from the runtime class, and each setter stores one entry and returns the
 * same object. A caller fills a request through chained setters, and whatever consumes
 * WebServiceRequest reads the address, the operation and the map through the three getters.
 */
package app.device;

import java.util.HashMap;
import java.util.Map;

import app.config.ServerUrls;
import app.webservice.WebServiceRequest;

/**
 * Requests of the user centre (ServerUrls.userCenterUrl). As in DeviceApi, getMethodName gives the
 * service address and getWsdlUrl the operation; the operation is the class name with a small
 * first letter (LoginUcenter -> loginUcenter). Setters return the request for chaining.
 */
public class UcenterApi {

    public static class Request implements WebServiceRequest {
        /**
         * The map is created with each request and filled in place by put; getParams returns this
         * same map, so later changes show through.
         */
        protected final Map<String, Object> params = new HashMap<String, Object>();

        @Override
        public String getMethodName() {
            return ServerUrls.userCenterUrl;
        }

        @Override
        public String getWsdlUrl() {
            // getSimpleName gives only the nested class name, so IsWxUserExt yields isWxUserExt.
            String name = getClass().getSimpleName();
            return Character.toLowerCase(name.charAt(0)) + name.substring(1);
        }

        @Override
        public Map<String, Object> getParams() {
            return params;
        }

        /**
         * T is inferred from the setter's declared return type and the cast is not checked at run
         * time; a wrong target type would only fail with ClassCastException where the result is
         * used.
         */
        @SuppressWarnings("unchecked")
        <T extends Request> T put(String key, Object value) {
            params.put(key, value);
            return (T) this;
        }
    }

    public static class LoginUcenter extends Request {
        public LoginUcenter setUserName(String userName) { return put("userName", userName); }
        public LoginUcenter setPassword(String password) { return put("password", password); }
    }

    public static class LogoutUcenter extends Request {
    }

    public static class DeleteUcenter extends Request {
    }

    public static class GetUserBean extends Request {
    }

    public static class SelectInvitationRecords extends Request {
    }

    public static class MobileLoginNew extends Request {
        public MobileLoginNew setTel(String tel) { return put("tel", tel); }
        public MobileLoginNew setCountryCode(Integer countryCode) { return put("countryCode", countryCode); }
        public MobileLoginNew setCode(String code) { return put("code", code); }
    }

    public static class MobileLoginValidate extends Request {
        public MobileLoginValidate setToken(String token) { return put("token", token); }
        public MobileLoginValidate setCountryCode(Integer countryCode) { return put("countryCode", countryCode); }
        public MobileLoginValidate setTel(String tel) { return put("tel", tel); }
    }

    public static class WxValidate extends Request {
        public WxValidate setOpenid(String openid) { return put("openid", openid); }
    }

    public static class IsWxUserExt extends Request {
        public IsWxUserExt setOpenid(String openid) { return put("openid", openid); }
    }

    public static class WxLoginValidateNew extends Request {
        public WxLoginValidateNew setCode(String code) { return put("code", code); }
    }

    public static class AlipayValidate extends Request {
        public AlipayValidate setOpenid(String openid) { return put("openid", openid); }
    }

    public static class AlipayLoginValidate extends Request {
        public AlipayLoginValidate setAuthCode(String authCode) { return put("authCode", authCode); }
    }

    public static class IsAlipayUserExt extends Request {
        /**
         * Unlike the others, this pair does not chain; getOpenid returns null until setOpenid
         * stores a value.
         */
        public String getOpenid() { return (String) params.get("openid"); }
        public void setOpenid(String openid) { params.put("openid", openid); }
    }

    public static class UpdateIcon extends Request {
        public UpdateIcon setAvator(String avator) { return put("avator", avator); }
    }
}
