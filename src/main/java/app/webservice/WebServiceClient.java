/*
 * Calls SOAP operations with ksoap2 and turns their outcomes into return values, numeric error
 * codes or callbacks. sendRequest builds the envelope from a parameter map, sends it with the
 * stored session cookie and captures the first Set-Cookie the server returns. invokeSync wraps it
 * and throws WebServiceException; invokeAsync goes through dispatchAsync and then handleResponse,
 * which also reads a JSON respCode/respMsg header from the answer. The namespace and session
 * cookie are static, so all instances and threads share one session and one namespace, which stays
 * empty until withNamespace sets it.
 */
package app.webservice;

import app.session.SessionInfo;
import app.util2.StringUtils;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * WebService调用客户端
 */
public class WebServiceClient {
    public static WebServiceClient instance = new WebServiceClient();
    /**
     * Holds the whole Set-Cookie response header captured by sendRequest; null means no session,
     * and once reset a later response may set a new one.
     */
    public static HeaderProperty sessionCookie = null;
    public static SessionInfo cookieStore = new SessionInfo();
    public static String namespace = "";

    /**
     * Static route into handleResponse, so a holder of a client and a ResponseCallback can apply
     * the same respCode rules.
     */
    public static void dispatchResponse(WebServiceClient webServiceClient, Object response, ResponseCallback callback) {
        webServiceClient.handleResponse(response,callback);
    }

    /**
     * onResponse receives the raw SOAP result before it is classified; onSucceed and onFailure
     * receive the classified outcome.
     */
    public interface ResponseCallback extends ResultCallback{
        void onResponse(Object output);
    }

    /**
     * Returns null until a cookie has been captured; otherwise it copies the cookie value into the
     * shared SessionInfo on each call and returns that same object.
     */
    public static SessionInfo getCookieStore() {
        if (null == sessionCookie) {
            return null;
        }
        cookieStore.setCookie(sessionCookie.getValue());
        return cookieStore;
    }

    /**
     * Writes the static namespace, which changes the namespace for every later call on any
     * instance, not only on the returned one.
     */
    public static WebServiceClient withNamespace(String serviceNamespace) {
        namespace = serviceNamespace;
        return instance;
    }

    /**
     * 清空会话，下次调用接口需要重新登录认证
     */
    public void clearSession() {
        sessionCookie = null;
    }

    /**
     * 调用Web Service接口
     */
    public Object invokeSync(final String wsdlUrl, final String methodName, final Map<String, Object> params) throws WebServiceException {
        try {
            // The raw response is returned unchanged; unlike the async path, no respCode header is
            // checked.
            return sendRequest(wsdlUrl, namespace, methodName, params);
        } catch (SoapFault fault) {
            // SoapFault is an IOException subclass, so it must be caught before Exception.
            // Example: faultcode "8001" clears the session and throws code 8001; "1234" throws
            // 1234 with the whole fault text; a non-numeric code throws 8000 with faultstring.
            String errorCode = fault.faultcode;
            if (StringUtils.isDigits(errorCode)) {
                int errCode = Integer.valueOf(errorCode);
                if (errCode == 8001) {
                    clearSession();
                    String msg = "Remote session is invalid:" + fault.faultstring;
                    throw new WebServiceException(8001, msg);
                } else {
                    throw new WebServiceException(errCode, fault.toString());
                }
            } else {
                throw new WebServiceException(8000, fault.faultstring);
            }
        } catch (Exception e) {
            // A WebServiceException thrown in the fault branch above passes through, because a
            // catch clause does not cover its sibling. Error text containing timeout maps to 4008,
            // "Failed to connect to" maps to 4002, and anything else maps to 4000, all matched
            // case-insensitively.
            e.printStackTrace();
            if (e.toString().toLowerCase().contains("timeout".toLowerCase())) {
                throw new WebServiceException(4008, e.toString());
            }
            if (e.toString().toLowerCase().contains("Failed to connect to".toLowerCase())) {
                throw new WebServiceException(4002, e.toString());
            }

            throw new WebServiceException(4000, e.toString());
        }

    }

    /**
     * 异步方式调用接口
     */
    public void invokeAsync(final String wsdlUrl, final String methodName, final Map<String, Object> params,
                            final ResultCallback callback) {
        // The wrapper's onResponse routes the raw answer through handleResponse, which calls the
        // wrapper's onSucceed or onFailure, and those forward to the caller's callback.
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSucceed(Object output) {
                callback.onSucceed(output);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                callback.onFailure(errorCode,message);
            }

            @Override
            public void onResponse(Object output) {
                handleResponse(output,this);
            }
        };
        // dispatchAsync starts no thread, so the request and the callback both run on the caller's
        // thread before this method returns.
        dispatchAsync(wsdlUrl, namespace, methodName, params, responseCallback);
    }

    public final void handleResponse(Object output, ResponseCallback callback) {
        // output must not be null; its toString is the text that gets parsed.
        String data = output.toString();
        ResponseHeader resultHeader = parseHeader(data);
        // A response that is not JSON with both respCode and respMsg yields a null header and
        // counts as success.
        if (null == resultHeader) {
            if (null != callback) callback.onSucceed(output);
        } else if ("200".equals(resultHeader.getCode())) {
            if (null != callback) callback.onSucceed(output);
        } else if ("8001".equals(resultHeader.getCode())) {
            // 8001 ends the session, so the next call starts without a cookie; the message passed
            // on is the whole response text, not respMsg.
            clearSession();
            if (null != callback) callback.onFailure(8001, data);
        } else if ("1000".equals(resultHeader.getCode())) {
            if (null != callback) callback.onFailure(1000, resultHeader.getMessage());
        } else {
            // Example: respCode "500" with respMsg "busy" reports onFailure(500, "busy"); the code
            // must be an integer string for parseInt.
            if (callback != null)
                callback.onFailure(Integer.parseInt(resultHeader.getCode()), resultHeader.getMessage());
        }
    }

    /**
     * callback must not be null; a failed request reports a code through onFailure, and a
     * successful raw result goes to onResponse.
     */
    public final void dispatchAsync(final String wsdlUrl, final String namespace, final String methodName, final Map<String, Object> params,
                               final ResponseCallback callback) {
        Object response;
        try {
            response = sendRequest(wsdlUrl, namespace, methodName, params);
        } catch (SoapFault fault) {
            // Same fault mapping as invokeSync, except that any numeric fault reports fault.faultstring as
            // its message.
            String errorcode = fault.faultcode;
            if (StringUtils.isDigits(errorcode)) {
                int errCode = Integer.valueOf(errorcode).intValue();
                if (errCode == 8001) {
                    clearSession();
                }
                callback.onFailure(Integer.valueOf(errorcode).intValue(), fault.faultstring);
            } else {
                callback.onFailure(8000, fault.faultstring);
            }
            // Each failure branch returns, so onResponse never runs without a response.
            return;
        } catch (Exception e) {
            String msg = e.toString().toLowerCase();
            // Matching uses the lowercased text: SocketTimeoutException gives 4008, "Failed to
            // connect to" gives 4002, UnknownHostException gives 4001, and anything else gives
            // 4000. Every code except 4008 carries the lowercased text as its message.
            if (msg.contains("SocketTimeoutException".toLowerCase())) {
                callback.onFailure(4008, e.toString());
            } else if (msg.contains("Failed to connect to".toLowerCase())) {
                if (null != callback) callback.onFailure(4002, msg);
            } else if (msg.contains("unknownhostexception")) {
                if (null != callback) callback.onFailure(4001, msg);
            } else {
                if (null != callback) callback.onFailure(4000, msg);
            }
            return;
        }
        // Outside the try above, so a fault in handling the answer is not also reported as a failed request.
        try {
            callback.onResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Object sendRequest(final String wsdlUrl, final String namespace, final String methodName, final Map<String, Object> params) throws IOException, XmlPullParserException {
        SoapObject request;
        request = new SoapObject(namespace, methodName);
        // The SOAP action is the namespace and method name joined with nothing between them.
        String action = namespace + methodName;
        // params must not be null. String[] and Integer[] values are copied into Vectors before
        // being added; any other value, including other arrays such as int[], is added unchanged.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof String[]) {
                Vector<String> vector = new Vector();
                String[] sl = (String[]) entry.getValue();
                for (int i = 0; i < sl.length; i++) {
                    vector.add(sl[i]);
                }
                request.addProperty(entry.getKey().toString(), vector);
            } else if (entry.getValue() instanceof Integer[]) {
                Vector<Integer> vector = new Vector();
                Integer[] sl = (Integer[]) entry.getValue();
                for (int i = 0; i < sl.length; i++) {
                    vector.add(sl[i]);
                }
                request.addProperty(entry.getKey().toString(), vector);
            } else {
                request.addProperty(entry.getKey().toString(), entry.getValue());
            }
        }


        // SOAP 1.1 envelope; registering MarshalBase64 lets byte[] properties be written as
        // base64.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;
        new MarshalBase64().register(envelope);
        envelope.setOutputSoapObject(request);

        List reqHeaders = new LinkedList();
        // Sends the stored session header's value back as a cookie request header; with no
        // session, the header list stays empty.
        if (null != sessionCookie) {
            reqHeaders.add(new HeaderProperty("cookie", sessionCookie.getValue()));
        }

        // The second argument is the transport timeout in milliseconds, here 60 seconds.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(wsdlUrl, 60 * 1000);
        List resHeaders = androidHttpTransport.call(action, envelope, reqHeaders);
        // keep the first session cookie the server sets
        if (null == sessionCookie) {
            // Entries that are null or have a null or non-Set-Cookie key are skipped; the key
            // match ignores case, and the loop stops at the first match.
            for (Object header : resHeaders) {
                HeaderProperty headerItem = (HeaderProperty) header;
                if (null == headerItem) {
                    continue;
                }
                if (null == headerItem.getKey()) {
                    continue;
                }
                if (!headerItem.getKey().equalsIgnoreCase("set-cookie")) {
                    continue;
                }
                sessionCookie = headerItem;
                break;
            }
        }

        // getResponse throws SoapFault when the body is a fault, which is how faults reach the
        // callers' SoapFault handlers.
        return envelope.getResponse();

    }


    /**
     * Reads respCode and respMsg from a JSON response; returns null if they cannot be read.
     */
    public static ResponseHeader parseHeader(String data) {

        JSONObject jsonObject = null;
        try {
            // getString throws JSONException for a missing key, so both keys must be present to
            // produce a header.
            jsonObject = new JSONObject(data);
            String respCode = jsonObject.getString("respCode");
            String respMsg = jsonObject.getString("respMsg");

            ResponseHeader resultHeader = new ResponseHeader(respCode, respMsg);
            return resultHeader;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Holds respCode and respMsg as strings; handleResponse compares the code as text.
     */
    public static class ResponseHeader {
        public String code;
        public String message;

        public ResponseHeader(String respCode, String respMsg) {
            this.code = respCode;
            this.message = respMsg;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "RequestHeaderBean{" +
                    "respCode='" + code + '\'' +
                    ", respMsg='" + message + '\'' +
                    '}';
        }
    }
}
