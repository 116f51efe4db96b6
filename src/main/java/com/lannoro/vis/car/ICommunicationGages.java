package com.lannoro.vis.car;

import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;

/**
 * What an app on the head unit gets from CommunicationGates: commands and streams from phones,
 * the state of its binding to the communication service and the progress of its requests.
 */
public interface ICommunicationGages extends IRequestProgress {
    void onReceiveCommand(String source, MessageHeaderEntity header);

    void onReceiveStream(String source, MessageHeaderEntity header, int length, byte[] data);

    void onServiceConnected();

    void onServiceDisconnected();
}
