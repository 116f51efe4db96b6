/*
 * Runnable that opens a TCP connection to the stored address and port, sends the message entity
 * according to its body type, and reports progress stages to the optional listener. Header-only
 * and JSON bodies are written and closed here. File bodies go to a push thread and stream bodies
 * to the manager's audio decoder, and from then on those own the socket.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.SocketManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

// Connects to the given address and sends the message according to its body type
public class SocketSender implements Runnable {
    public final String address;
    public final SocketManager manager;
    public final int port;
    public final IRequestProgress progress;
    public final MessageHeaderEntity entity;

    public SocketSender(SocketManager manager, String address, int port, IRequestProgress progress, MessageHeaderEntity entity) {
        this.manager = manager;
        this.address = address;
        this.port = port;
        this.progress = progress;
        this.entity = entity;
    }

    @Override
    @RequiresApi(api = 16)
    public void run() {
        Socket socket = new Socket();
        boolean handedOff = false;
        try {
            // The connect timeout is 60000 ms, i.e. 60 seconds; when it expires, connect throws
            // SocketTimeoutException.
            socket.connect(new InetSocketAddress(this.address, this.port), 60000);
            // The local address of the connected socket is reported before anything is sent.
            if (this.progress != null)
                this.progress.requestProgress(EagvisEnum.RequestProgress.LOCAL_ADDRESS, socket.getLocalAddress().getHostAddress());
            switch (this.entity.getMessageBodyType()) {
                case ONLY_HEADER:
                    // Header-only and JSON bodies take the same write-and-close path; the JSON
                    // case also logs the bytes as text in the platform charset.
                    socket.getOutputStream().write(this.entity.toBytes());
                    socket.getOutputStream().close();
                    socket.close();
                    break;
                case JSON:
                    EagLog.i("clientSocket", new String(this.entity.toBytes()));
                    socket.getOutputStream().write(this.entity.toBytes());
                    socket.getOutputStream().close();
                    socket.close();
                    break;
                case FILE:
                    // Set before the handoff, so the finally block leaves the socket open for the
                    // push thread.
                    handedOff = true;
                    (new SocketManager.PushStreamThread(socket, this.entity, this.progress)).start();
                    break;
                case STREAM:
                    // Any decoder already running is stopped before a new one gets this socket.
                    if (this.manager.xAudioDecode != null)
                        this.manager.xAudioDecode.stop();
                    handedOff = true;
                    this.manager.xAudioDecodeIng(this.entity, socket);
                    break;
                default:
                    break;
            }
            EagLog.i("clientSocket", "socket 数据发送成功");
            // Reported once dispatch returns, which for file and stream bodies means the handoff,
            // not the end of the transfer.
            if (this.progress != null)
                this.progress.requestProgress(EagvisEnum.RequestProgress.ENDING, "成功！");
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            String message = e.toString();
            if (this.progress != null)
                this.progress.requestProgress(EagvisEnum.RequestProgress.TIME_OUT, message);
        } catch (IOException e) {
            e.printStackTrace();
            String message = e.toString();
            if (this.progress != null)
                this.progress.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, message);
        } catch (Exception e) {
            String message = e.toString();
            e.printStackTrace();
            if (this.progress != null)
                this.progress.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, message);
        } finally {
            // Closes the socket on every path where it was not handed off, failures included;
            // closing an already closed socket has no effect.
            if (!handedOff) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
