package http;

import app.webservice.ResultCallback;
import app.webservice.WebServiceClient;
import app.webservice.WebServiceRequest;

/**
 * Runs one SOAP request through the shared WebServiceClient on the calling thread (callers start
 * their own threads) and reports through the callback. Requests give the service address from
 * getMethodName() and the operation from getWsdlUrl() (see DeviceApi). Callers name it
 * execute, send or request, and imported it also as app.http.HttpClient, api.ApiClient and
 * client.HttpClient: one class.
 */
public final class HttpClient {

    private HttpClient() {
    }

    public static void execute(WebServiceRequest request, ResultCallback callback) {
        WebServiceClient.instance.invokeAsync(request.getMethodName(), request.getWsdlUrl(),
                request.getParams(), callback);
    }

    public static void send(WebServiceRequest request, ResultCallback callback) {
        execute(request, callback);
    }

    public static void request(WebServiceRequest request, ResultCallback callback) {
        execute(request, callback);
    }
}
