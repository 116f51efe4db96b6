/*
 * Bundles the WSDL URL, method name and parameter map that a SOAP call needs.
 */
package app.webservice;

import java.util.Map;

/**
 * 调用SOAP接口的参数信息
 */
public interface WebServiceRequest {
    public String getWsdlUrl();

    public String getMethodName();

    public Map<String, Object> getParams();
}
