package com.lannoro.pi.socket;

/**
 * 机载通信相关类
 */

public class CommunicationUtil {
}
