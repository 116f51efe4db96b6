/*
 * Client-side entry point for talking to the device over sockets through the SocketManager
 * singleton. connectEagvis records the device IP and starts a client listener with a handshake
 * thread, which receives this object, the client info and the callback. requestEagvis sends
 * headers to that recorded IP on ServerSocketPort, so connectEagvis must run first.
 */
package com.lannoro.vis.phone;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.SocketManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClientHandshakeReceiveThread;
import unnamed.ClientUtilsHolder;

public class ClientUtils {

    public ClientUtils() {
    }

    /**
     * Returns the single instance kept by ClientUtilsHolder.
     */
    public static synchronized ClientUtils getInstance() {

        return ClientUtilsHolder.getClientUtils();
    }

    /**
     * Empty until connectEagvis runs; requestEagvis uses whatever value it holds.
     */
    private String ipEagvis = "";

    public boolean isConnected = false;

    public void connectEagvis(String eagvisIpAddress, ClientEntity clientInfo, IConnectEagvis connectedCallBack) {
        this.ipEagvis = eagvisIpAddress;
        ClientHandshakeReceiveThread handshakeReceiveThread = new ClientHandshakeReceiveThread(this, connectedCallBack, clientInfo);
        SocketManager.getInstance().startListen(EagvisEnum.ListenType.CLIENT, handshakeReceiveThread);
    }

    public boolean disConnect() {
        boolean flag = SocketManager.getInstance().stopListen();
        // isConnected is cleared only when stopping the listener succeeds; on failure it keeps its
        // value.
        if (flag == true) {
            isConnected = false;
        }
        return flag;
    }

    public List getEagvisDevices() {
        List<DeviceEntity> devices = new ArrayList<DeviceEntity>();

        return devices;
    }

    /**
     * 连接成功时，则为已连接，否则则默认为未连接
     */
    public boolean isConnected() {
        return isConnected;
    }

    public void requestEagvis(MessageHeaderEntity header, IRequestProgress requestProgress) {
        SocketManager.getInstance().send(ipEagvis, EagvisConstants.ServerSocketPort, header, requestProgress);
    }

}
