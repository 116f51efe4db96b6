package callback;

import com.lannoro.pi.model.Record;

/**
 * Told by MqSendInfo when a chat record has been written (onRecordWritten) and when a record gets
 * its file or a new contact (onFileAttached). Implementers use other names for the same two
 * events; each hands on to them, so overriding any one name is enough.
 */
public interface WriteListener {

    default void onRecordWritten(Record record) {
        onReceived(record);
        onSuccess(record);
        onRecord(record);
        write(record);
    }

    default void onFileAttached(Record record) {
        onUpdated(record);
        onFailure(record);
        onError(record);
        fillRecord(record);
    }

    default void onReceived(Record record) {
    }

    default void onSuccess(Record record) {
    }

    default void onRecord(Record record) {
    }

    default void write(Record record) {
    }

    default void onUpdated(Record record) {
    }

    default void onFailure(Record record) {
    }

    default void onError(Record record) {
    }

    default void fillRecord(Record record) {
    }
}
