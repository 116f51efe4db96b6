/*
 * Declares a start and finish pair for implementers to define.
 */
package com.lannoro.tools.toast;

public interface IStartingEngding {
    /**
     * 启动方法
     * **/
    void start();

    /**
     * 结束方法
     * ***/
    void finish();

}
