/*
 * Holds one mutable integer item type, with companion constants 0 to 3 naming the idle, busy, done
 * and failed load states.
 */
package com.lannoro.pi.ui.message.talk

class TalkMessageType(
    /**
     * 获取item类型
     *
     * @return item类型
     */
    var type: Int
) {

    companion object {
        /**
         * 空闲状态
         */
        const val STATE_IDLE: Int = 0

        /**
         * 加载状态
         */
        const val STATE_BUSY: Int = 1

        /**
         * 加载结束状态
         */
        const val STATE_DONE: Int = 2

        /**
         * 加载错误状态
         */
        const val STATE_FAILED: Int = 3
    }
}
