/*
 * Decoder callback bound to one open socket: each non-empty decoded chunk is written and flushed
 * to it straight away, and completion closes it.
 */
package unnamed;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.IXAudioDecodeCallBack;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.SocketManager;

import java.io.IOException;
import java.net.Socket;

// Writes decoded audio data to the socket and closes it when decoding completes
public final class SocketAudioCallback implements IXAudioDecodeCallBack {
    public final SocketManager manager;
    public final Socket socket;

    public SocketAudioCallback(SocketManager manager, Socket socket) {
        this.manager = manager;
        this.socket = socket;
    }

    @Override
    public void onComplete() {
        try {
            EagLog.e("devlog2", "发送结束标识-2");
            // Closing the socket's output stream also closes the socket, so the close below finds
            // it already closed.
            this.socket.getOutputStream().close();
            this.socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDecode(byte[] data) {
        // Empty chunks are dropped without touching the stream.
        if (data.length > 0) {
            try {
                // A failed write is printed, and later chunks still try to write.
                this.socket.getOutputStream().write(data);
                this.socket.getOutputStream().flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int code) {
        // Only logs; the socket is closed only from onComplete.
        EagLog.e(EagvisConstants.TAG_(this), "解码失败");
    }

}
