// Stand-in for ksoap2-android (not served by the registry): SOAP 1.1 over HTTP, only the members this app calls.
package org.ksoap2.transport;

import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * POSTs the envelope to the URL (Content-Type text/xml;charset=utf-8, SOAPAction header = the action, "" when null),
 * reads the reply (also on HTTP 500, where SOAP faults come) into envelope.bodyIn and returns the response headers.
 */
public class HttpTransportSE {
    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        call(soapAction, envelope, null);
    }

    public List call(String soapAction, SoapSerializationEnvelope envelope, List headers) throws IOException, XmlPullParserException {
        if (soapAction == null) soapAction = "\"\"";
        byte[] request = envelope.createRequestData();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
            connection.setRequestProperty("SOAPAction", soapAction);
            // This stub always sends text/xml, whereas ksoap2 sends application/soap+xml for
            // VER12.
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("Connection", "close");
            if (headers != null) {
                for (Object o : headers) {
                    HeaderProperty hp = (HeaderProperty) o;
                    if (hp != null && hp.getKey() != null) connection.setRequestProperty(hp.getKey(), hp.getValue());
                }
            }
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream os = connection.getOutputStream()) {
                os.write(request);
            }
            int status = connection.getResponseCode();
            List<HeaderProperty> responseHeaders = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
                for (String v : e.getValue()) responseHeaders.add(new HeaderProperty(e.getKey(), v));
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // Failures here are a plain IOException, while ksoap2 throws HttpResponseException,
            // which also carries the status and headers, for a status other than 200 and 500.
            if (in == null) throw new IOException("HTTP request failed, HTTP status: " + status);
            byte[] body = readAll(in);
            if (status >= 400 && (body.length == 0 || !new String(body, "UTF-8").contains("Envelope"))) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            envelope.parseResponse(body);
            return responseHeaders;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
            return bos.toByteArray();
        }
    }
}
