package upload;

import com.lannoro.pi.model.Record;

import java.io.File;

import callback.ClientCallbacks;

/**
 * Progress of a file uploaded to the car from the car tab: progress in percent, then onComplete
 * when the upload has ended (MqSendInfo.upload reports through ClientCallbacks).
 */
public interface UploadCallback extends ClientCallbacks {

    void onComplete(Record record, File file);

    @Override
    default void onStart(Record record) {
    }

    @Override
    default void onFinish(Record record, File file) {
        onComplete(record, file);
    }
}
