/*
 * Thread that reads one TCP connection from a peer and turns what arrives into a header-only
 * message, a JSON body, a saved file or a series of stream chunks. The results go to the
 * IReceiveThread callbacks. If the first read returns exactly one byte, it is treated as a
 * heartbeat and answered with this device's info as JSON. Otherwise the first HEAD_INFOS_LENGTH
 * bytes are parsed as a JSON header, and the rest starts the body. Later reads are added to that
 * body. STREAM and FILE bodies are handed on each time they reach SOCKET_STREAM_LENGTH bytes, and
 * end of stream finishes according to the body type. Received files are kept inside a folder
 * chosen by file category.
 */
package com.lannoro.vis.common;

import android.os.Build;
import android.os.Environment;

import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.DeviceInfoPreferences;
import com.lannoro.vis.utils.EagDevice;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.vis.utils.SocketUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.StringUtils;

import static com.lannoro.vis.common.EagvisConstants.TAG_;

/**
 * 接收到TCP数据的处理
 */
public class ReceiveThread extends Thread {
    private Socket socket;
    private InputStream inputStream =null;//输入流：负责接收远程传递过来的数据
    private String remoteIp = "";
    private IReceiveThread receiveThread;
    private EagvisEnum.ListenType listenType;
    private String deviceId = "";
    /**
     * If getInputStream throws, the exception is only printed, and remoteIp, the callback and the
     * listen type keep their defaults.
     */
    public ReceiveThread(EagvisEnum.ListenType listenType, Socket socket, IReceiveThread receiveThread) {
        try {
            deviceId = EagDevice.getDeviceId(EagvisApplication.getInstance());
            this.socket = socket;
            this.inputStream = socket.getInputStream();
            // For a connected TCP socket the remote address is an InetSocketAddress, so the cast
            // holds.
            remoteIp = ((InetSocketAddress) socket.getRemoteSocketAddress()).getAddress().getHostAddress();//远端的ip
            EagLog.i(TAG_(this), "远程通信 IP：" + remoteIp);
            this.receiveThread = receiveThread;
            this.listenType = listenType;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取输出文件名,创建存储的文件夹
     */
    private String getOutputFilePath(MessageHeaderEntity messageHeaderEntity) {
        String eagvisDir = Environment.getExternalStorageDirectory().toString() + "/EAGVIS";
        String dir = eagvisDir;
        EagvisEnum.FileCategory fileCategory = messageHeaderEntity.getFileCategory();
        // Each category picks a subfolder of the base directory, and any other value leaves the
        // base itself. VOICE goes under the app's internal files directory instead of external
        // storage. TEMP gets a folder for each sender IP, so files from different peers do not
        // mix.
        switch (fileCategory) {
            case OTHER:
                dir = eagvisDir + File.separator + "Other";//不知道保存在哪里的文件
                break;
            case MUSIC:
                dir = eagvisDir + File.separator + "Music";
                break;
            case PICTURES:
                dir = eagvisDir + File.separator + "Pictures";
                break;
            case MOVIES:
                dir = eagvisDir + File.separator + "Movies";
                break;
            case VOICE:
                dir = StringUtils.addTrailingSeparator(EagvisApplication.getInstance().getFilesDir().getAbsolutePath()) + File.separator + "Voice";
                break;
            case SYN:
                dir = eagvisDir + File.separator + "Syn";
                break;
            case TEMP:
                dir = eagvisDir + File.separator + "Temp" + File.separator +remoteIp;
                EagLog.e(TAG_(this), "创建临时文件夹:"+remoteIp);
                break;
            default:
                break;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            // The result of mkdirs is only logged; if it fails, opening the output file later
            // throws.
            boolean result = folder.mkdirs();
            EagLog.e(TAG_(this), "文件夹不存在，创建：" + result);
        }
        EagLog.e("newClient", "FileName:"+messageHeaderEntity.getSimpleFileName());
        String outputFilePath = folder.getAbsoluteFile() + File.separator + messageHeaderEntity.getSimpleFileName();
        // A name that resolves outside the folder is rejected. For example, "../x" inside Music
        // resolves into the base directory, so it throws here; run catches this in its generic
        // branch and stops.
        if (!isInsideFolder(folder, new File(outputFilePath))) {
            throw new IllegalArgumentException("文件名无效：" + messageHeaderEntity.getSimpleFileName());
        }
        return outputFilePath;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The separator appended to
     * the base keeps a sibling such as ".../Music2/x" from matching a base of ".../Music". An
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void run() {
        // These locals carry state across reads: the parsed header, the open file, the buffered
        // body and loop, which counts the data reads already handled.
        MessageHeaderEntity messageHeaderEntity = null;
        FileOutputStream fileOut = null;//文件输出流：负责保存至本地文件
        EagLog.e(TAG_(this), "远程连接到本地的 socket 开始等待接收数据");

        int realSize = 0;
        long sumRecevice = 0;
        int loop = 0;//记录次数。控制处理头信息
        byte[] messageBody = null;// 保存消息正文
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        while (true) {
            synchronized (this) {
                try {
                    // A new buffer for each read. read returns as many bytes as are available, up
                    // to the buffer length, or -1 once the peer has closed.
                    byte[] inputData = new byte[EagvisConstants.SOCKET_STREAM_LENGTH];
                    //数据为空时会阻塞读取，因此这里不要添加睡眠
                    realSize = dataInputStream.read(inputData);
                    EagLog.i(TAG_(this), "realSize:" + realSize);
                    // Device info is rebuilt on every read. A missing id, alias or image is filled
                    // in, and the alias becomes manufacturer plus model.
                    AutoDeviceEty autoDeviceEty = DeviceInfoPreferences.getInstance(EagvisApplication.getInstance()).getVehicleDevices();
                    if (autoDeviceEty.getId() == null) {
                        autoDeviceEty.setId(deviceId);
                    }
                    if (autoDeviceEty.getAlias() == null) {
                        String modelName = android.os.Build.MODEL; //该方法获取到自己的手机型号
                        String phoneBrand = android.os.Build.MANUFACTURER;//获取到自己的手机品牌
                        autoDeviceEty.setAlias(phoneBrand + " " + modelName);
                    }
                    if (autoDeviceEty.getImageUrl() == null) {
                        autoDeviceEty.setImageUrl("https://img.vendor.example/deviceimg/car_default_icon.png");
                    }
                    String personInfo = JsonOwnUtil.toJsonString(autoDeviceEty);
                    // Only a one-byte first read counts as a heartbeat; a one-byte read after the
                    // header is treated as body data.
                    if (realSize == 1 && loop == 0) {//当前接收到的数据长度为1是心跳包
                        //推送个人信息
                        socket.getOutputStream().write(personInfo.getBytes());
                        socket.getOutputStream().flush();
                        EagLog.i(TAG_(this), "远程心跳包----------" + personInfo);
                        break;
                    }else if(realSize == -1){
                        //已经接收完毕
                        if (loop != 0) {//如果接收到文件，一部分数据在接收头文件的时候已经接收，那么这部分数据直接加入到message里面去
                            EagLog.i(TAG_(this), "headEntity.getMessageBodyType:" + messageHeaderEntity.getMessageBodyType());
                            EagLog.i(TAG_(this), "******MessageBody:" + messageHeaderEntity.getMessageBody());
                            if (messageHeaderEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.ONLY_HEADER)) {//不带正文只带头文件时，直接获取到messageHeaderEntity。不用处理数据部分
                                receiveThread.completeReceiving(remoteIp, messageHeaderEntity);
                                break;
                            }
                            if (messageHeaderEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.JSON)) {//如果是json正文，直接当做一份json处理，跟接收到一条消息的方式是一样的。
                                // wrap(...).array() returns the same array, so this decodes
                                // messageBody in the platform charset and trims it.
                                messageHeaderEntity.setMessageBody(new String(ByteBuffer.wrap(messageBody).array()).trim());//将获取到的正文信息添加到头信息中
                                EagLog.i(TAG_(this), "线程 ReceiveThread 中 json 数据：" + messageHeaderEntity.getMessageBody());
                                receiveThread.completeReceiving(remoteIp, messageHeaderEntity);
                                break;
                            }
                            if (messageHeaderEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.FILE)) {
                                EagLog.e(TAG_(this) + this.getClass().getSimpleName(), "写入最终文件：" + realSize);
                                // The last partial chunk is written before completeReceiving; the
                                // file itself is closed only after the loop ends.
                                fileOut.write(messageBody);
                                sumRecevice += messageBody.length;
                                EagLog.e(TAG_(this), "累计写入：" + sumRecevice);
                                //提前刷新下buffer
                                fileOut.flush();
                                receiveThread.completeReceiving(remoteIp, messageHeaderEntity);
                                break;
                            }
                            if (messageHeaderEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.STREAM)) {
                                EagLog.e(TAG_(this) + this.getClass().getSimpleName(), "最后一次输出字节流：" + messageBody.length);
                                // Final stream chunk: the flag is -1 without a command parameter
                                // and -2 with one. No completeReceiving follows for streams.
                                if ("".equals(messageHeaderEntity.getCommandParameter()) || null == messageHeaderEntity.getCommandParameter()) {
                                    receiveThread.onReceiveStream(remoteIp, messageHeaderEntity, -1, messageBody);
                                }else{
                                    receiveThread.onReceiveStream(remoteIp, messageHeaderEntity, -2, messageBody);
                                }
                                EagLog.e(TAG_(this) + this.getClass().getSimpleName(), "文件名：" + messageHeaderEntity.getFileName() + "当前线程名：" +
                                        this.getName() + "   ID:" + this.getId());
                            }
                        }else{
                            // The peer closed without sending any data, so this is answered like a
                            // heartbeat with the device info.
                            socket.getOutputStream().write(personInfo.getBytes());
                            socket.getOutputStream().flush();
                            EagLog.i(TAG_(this), "远程心跳包----------" + personInfo);
                        }
                        break;
                    }else{
                        if (loop == 0) {//如果不为心跳包，首先处理头信息
                            //得到字符串
                            String allInfo = new String(ByteBuffer.wrap(inputData).array()).trim();
                            EagLog.i(TAG_(this), "=====全部信息=====:" + allInfo);
                            //得到头信息
                            byte[] totalInfos = new byte[EagvisConstants.HEAD_INFOS_LENGTH];//有效信息为固定长度
                            // This assumes the whole header arrived in the first read. If that
                            // read is shorter than HEAD_INFOS_LENGTH, the body array size below is
                            // negative, and the exception ends the thread.
                            System.arraycopy(inputData, 0, totalInfos, 0, EagvisConstants.HEAD_INFOS_LENGTH);

                            // trim removes every char at or below U+0020, which includes the zero
                            // bytes that pad the fixed-length header.
                            String totalMessageHeader = new String(ByteBuffer.wrap(totalInfos).array()).trim();
                            EagLog.e(TAG_(this), "头信息"+"(" +totalMessageHeader.length()+ "):" + totalMessageHeader);

                            // A malformed header throws JSONException, which ends the thread.
                            JSONObject dataJson = new JSONObject(totalMessageHeader);//json请求参数
                            EagLog.i(TAG_(this), "JSON 头信息(" + dataJson.toString().length() + "):" + dataJson.toString());
                            messageHeaderEntity = new MessageHeaderEntity();
                            messageHeaderEntity.setDeclaredFields(dataJson);
                            EagLog.e(TAG_(this), "转换后的 MessageBody：" + messageHeaderEntity.getMessageBody());
                            //去掉头信息后  得到的是正文部分
                            messageBody = new byte[realSize - EagvisConstants.HEAD_INFOS_LENGTH];
                            System.arraycopy(inputData, EagvisConstants.HEAD_INFOS_LENGTH, messageBody, 0, realSize - EagvisConstants.HEAD_INFOS_LENGTH);
                            //根据头文件信息进行后续处理
                            //==========================流类型
                            if (messageHeaderEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.STREAM)) {
                                // For streams, the first callback uses flag 0 and passes the
                                // header bytes. The body bytes already read stay buffered and are
                                // sent with later chunks.
                                receiveThread.onReceiveStream(remoteIp, messageHeaderEntity, 0, totalInfos);
                            } else {
                                EagLog.e(TAG_(this), "头信息处理完成后，剩余属于body的字节数:" + messageBody.length);
                                //处理文件类型
                                if (messageHeaderEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.FILE)) {
                                    EagLog.e(TAG_(this), "收到 " + remoteIp + " 发来的文件:" + messageHeaderEntity.getSimpleFileName());
                                    String outputFilePath = getOutputFilePath(messageHeaderEntity);
                                    File outFile = new File(outputFilePath);
                                    EagLog.e(TAG_(this), "文件存储路径:" + outputFilePath);

                                    // FileOutputStream truncates any existing file of that name.
                                    // The header's file name is then replaced with the full path,
                                    // so completeReceiving sees where the data went.
                                    fileOut = new FileOutputStream(outFile);
                                    messageHeaderEntity.setFileName(outputFilePath);
                                    EagLog.e(TAG_(this), "开始接收文件,初始化...");
                                }
                            }
                        } else {//处理正文
                            //合并得到文件数据
                            messageBody = SocketUtils.byteMerger(messageBody, messageBody.length, inputData, realSize);
                            if (messageHeaderEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.STREAM)) {
                                //当读取到的字节数达到 SOCKET_STREAM_LENGTH 才输出
                                if (messageBody.length >= EagvisConstants.SOCKET_STREAM_LENGTH) {
                                    if ("".equals(messageHeaderEntity.getCommandParameter()) || null == messageHeaderEntity.getCommandParameter()) {
                                        receiveThread.onReceiveStream(remoteIp, messageHeaderEntity, 1, messageBody);
                                    }else {
                                        receiveThread.onReceiveStream(remoteIp, messageHeaderEntity, 2, messageBody);
                                    }
                                    EagLog.e(TAG_(this), "输出字节流：" + messageBody.length);
                                    messageBody = new byte[0];
                                }
                            } else if (messageHeaderEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.FILE)) {
                                //当读取到的字节数达到 SOCKET_STREAM_LENGTH，则写入本地文件系统文件中
                                if (messageBody.length >= EagvisConstants.SOCKET_STREAM_LENGTH) {
                                    // File data is written in the same batches; a smaller
                                    // remainder waits for more data or for end of stream.
                                    fileOut.write(messageBody);
                                    sumRecevice += messageBody.length;
                                    EagLog.e(TAG_(this), "累计写入：" + sumRecevice);
                                    messageBody = new byte[0];
                                }
                            }
                        }
                        // Counts reads that carried data, so the header is parsed only on the
                        // first one.
                        loop++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EagLog.e(TAG_(this), "realSize:" + realSize + ";阻塞读取时异常（JSONException）：" + e);
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    EagLog.e(TAG_(this), "realSize:" + realSize + ";阻塞读取时异常（IOException）：" + e);
                    break;
                } catch (Exception e) {
                    // Any other exception ends the thread; at end of stream it is logged as a
                    // remote heartbeat.
                    if (realSize == -1) {//远程心跳包
                        EagLog.e(TAG_(this), "远程心跳<><><><><><><><><>");
                    }else {
                        e.printStackTrace();
                        EagLog.e(TAG_(this), "realSize:" + realSize + ";阻塞读取时异常（Exception）：" + e);
                    }
                    break;
                }
            }
        }
        // The file is closed here on every exit path, including the exception branches above.
        if (fileOut != null) {
            try {
                fileOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Closing a socket's input stream also closes the socket.
            inputStream.close();
            EagLog.e(TAG_(this), "接收数据线程正常结束。");
        } catch (IOException e) {
            e.printStackTrace();
            EagLog.e(TAG_(this), "数据接收完成，但是释放资源时（Close）异常：" + e);
        }
    }
}
