package http;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import api.ApiCallback;
import app.config.ServerUrls;
import app.webservice.ResultCallback;
import app.webservice.WebServiceClient;
import backend.Backend;

/**
 * For the back-end client tests: one stand-in back-end (stubs/server/backend) per test JVM, the
 * app's addresses pointed at it, and a callback that hands the answer to the test thread.
 */
public final class LocalBackend {
    private static Backend backend;

    private LocalBackend() {
    }

    public static synchronized Backend start() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("lannoro.server", "http://127.0.0.1:" + backend.httpPort() + "/");
            System.setProperty("lannoro.mq", "127.0.0.1:" + backend.mqPort());
        }
        String base = System.getProperty("lannoro.server");
        ServerUrls.userCenterUrl = base + "uc/UserCenter?wsdl";
        ServerUrls.vehicleServiceUrl = base + "vehicle/VehicleRelevant?wsdl";
        WebServiceClient.instance.clearSession();
        return backend;
    }

    /** "OK <answer>" or "ERR <code> <message>", as the client reported it. */
    public static final class Answer implements ApiCallback, ResultCallback {
        private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

        @Override
        public void onSucceed(String response) {
            answers.add("OK " + response);
        }

        @Override
        public void onSucceed(Object output) {
            answers.add("OK " + output);
        }

        @Override
        public void onFailure(int code, String message) {
            answers.add("ERR " + code + " " + message);
        }

        public String take() throws InterruptedException {
            String a = answers.poll(20, TimeUnit.SECONDS);
            if (a == null) throw new AssertionError("no answer within 20 s");
            return a;
        }
    }
}
