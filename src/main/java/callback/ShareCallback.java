package callback;

import com.lannoro.vis.common.EagvisEnum;

import app.util.TypeEnums;

/**
 * Progress of a file sent to the car over the LAN (LocalFilesTransfer): start, percent, status
 * codes (200 sent, 400/401 not started, 404 failed), the file's category once it is all sent, and
 * the coordinates found for a shared address. LocalFilesTransfer reports status and completion as
 * onStatus and onComplete.
 */
public interface ShareCallback {

    void onStart();

    void onProgress(int total, int progress);

    void onError(int errorCode);

    void onSuccess(EagvisEnum.FileCategory fileType);

    void onFailure(int errorCode, String errorMsg, String[] failedFiles);

    TypeEnums.MessageType getMessageType();

    default void onStatus(int code) {
        onError(code);
    }

    default void onComplete(EagvisEnum.FileCategory fileType) {
        onSuccess(fileType);
    }

    default void onLocation(int code, String address, String[] location) {
    }
}
