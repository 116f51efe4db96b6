/*
 * Supplies the SOAP endpoint, method name and parameters that EsnService.call reads for a request.
 */
package com.lannoro.foundation.util.net;

import java.util.Map;

public interface IServiceProxy {
    /**
     * 获取远程Soap服务地址
     */
    String getRemoteUrl();

    //获取调用的方法名
    String getMethodName();

    //获取调用参数
    Map<String, Object> getParameterMap();
}
