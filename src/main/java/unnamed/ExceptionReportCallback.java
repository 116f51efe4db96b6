/*
 * Request callback for an upload of exception text: a failure hands the same buffer to the
 * application's local save, and a success does nothing.
 */
package unnamed;

import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.IRequestCallBack;

// Saves the exception info locally when uploading it fails
public final class ExceptionReportCallback implements IRequestCallBack {
    public final EagvisApplication application;
    public final StringBuffer buffer;

    public ExceptionReportCallback(EagvisApplication application, StringBuffer buffer) {
        this.application = application;
        this.buffer = buffer;
    }

    @Override
    public void onFailure(int code, String message) {
        // The error code and message are ignored; only the buffer is saved.
        this.application.saveExceptionInfo(this.buffer);
    }

    @Override
    public void onSucceed(String response) {
    }
}
