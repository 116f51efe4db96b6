package callback;

import com.lannoro.pi.model.Record;

import java.io.File;

/**
 * Progress of a file sent in the chat. MqSendInfo reports the record made for the file, the
 * upload progress in percent and the end of a failed upload; the screen hears them as onStart,
 * onProgress and onFinish.
 */
public interface ClientCallbacks {

    void onStart(Record record);

    void onProgress(Record record, File file, int current);

    void onFinish(Record record, File file);

    default void onRecordCreated(Record record) {
        onStart(record);
    }

    default void onUploadProgress(Record record, File file, int progress) {
        onProgress(record, file, progress);
    }

    default void onUploadFailed(Record record, File file) {
        onFinish(record, file);
    }
}
