/*
 * Collects callback results from any thread into a blocking queue as text: OK plus the answer, or
 * ERR plus code and message. take hands them out one at a time in arrival order.
 */
package testsupport;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import api.ApiCallback;
import app.webservice.ResultCallback;
import com.lannoro.foundation.util.net.interfaces.NetCallback;

/** For the back-end client tests: a callback that hands "OK <answer>" or "ERR <code> <message>" to the test thread. */
public final class Answer implements ApiCallback, ResultCallback, NetCallback, com.lannoro.common.net.NetCallback {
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
        // A timeout turns into an AssertionError, so a silent back-end fails the test instead of
        // returning null.
        if (a == null) throw new AssertionError("no answer within 20 s");
        return a;
    }
}
