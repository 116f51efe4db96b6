/*
 * Logs the JSON text reported while a location message is sent, ignoring the progress flag, and
 * changes no state.
 */
package com.lannoro.pi.ui.message.map

import com.lannoro.pi.utils.ELogUtils
import com.lannoro.vis.common.EagvisEnum
import com.lannoro.vis.common.IRequestProgress

class SendResultLogger : IRequestProgress {
    override fun requestProgress(flag: EagvisEnum.RequestProgress, jsonString: String) {
        ELogUtils.i(ELogUtils.TAG(this), "发送结果: $jsonString")
    }
}
