/*
 * Response wrapper carrying an error code, optional data, a message and a success flag.
 */
package com.lannoro.pi.basic

import android.text.TextUtils

class BaseResponse<T> {
    var errorCode = 0
    var data: T? = null
    var message = ""
        get() = if (TextUtils.isEmpty(field)) {
            if (isSuccess) "网络访问成功" else "网络访问失败"
        } else {
            field
        }


    var isSuccess = false
    override fun toString(): String {
        return "BaseResponse(errorCode=$errorCode, data=$data, isSuccess=$isSuccess)"
    }
}
