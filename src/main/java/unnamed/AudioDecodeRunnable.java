/*
 * Runs one audio decode pass on a worker thread: it prepares the decoder held by xAudioDecode,
 * calls decodeAudioToPCM repeatedly while the decode state stays 1, then reports completion or an
 * error through that object's callbacks.
 */
package unnamed;

import com.lannoro.vis.common.XAudioDecode;

public final class AudioDecodeRunnable implements Runnable {

    public final XAudioDecode xAudioDecode;

    public AudioDecodeRunnable(XAudioDecode xAudioDecode) {
        this.xAudioDecode = xAudioDecode;
    }

    @Override
    public void run() {
        try {
            // A start time at or past the audio length is reset to -1 before decoding starts.
            if (xAudioDecode.mDecodeTime >= xAudioDecode.mAudioTime) {
                xAudioDecode.mDecodeTime = -1;
            }
            long sysTime = System.currentTimeMillis();
            if (!xAudioDecode.initMediaDecodec()) {
                xAudioDecode.callBackError(-1);
                return;
            }
            //开始解码
            do {
                xAudioDecode.decodeAudioToPCM();
            } while (xAudioDecode.getDecodeState() == 1);
            // States 2 and 255 both count as success; any other state value ends in callBackError
            // with that value as the code.
            if (xAudioDecode.getDecodeState() == 2 || xAudioDecode.getDecodeState() == 255) {
                xAudioDecode.callBackComplete();
            } else {
                //错误回调
                xAudioDecode.callBackError(xAudioDecode.getDecodeState());
            }
        } catch (Exception e) {
            // Exceptions are printed and reported through the error callback as -1.
            e.printStackTrace();
            xAudioDecode.callBackError(-1);
        }
    }
}
