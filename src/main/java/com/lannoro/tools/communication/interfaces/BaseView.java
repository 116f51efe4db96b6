package com.lannoro.tools.communication.interfaces;

/**
 * 作用于所有View的接口
 */

public interface BaseView {

}
