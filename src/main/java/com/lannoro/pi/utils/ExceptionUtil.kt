/*
 * Turns a thrown error into an error toast. catchException matches the exception type to a
 * message, and HTTP status codes go through catchHttpException. Both showToast overloads end in
 * errorToast, which prefixes the code unless it is the default -1.
 */
package com.lannoro.pi.utils

import android.accounts.NetworkErrorException

import androidx.annotation.StringRes

import com.lannoro.pi.App
import com.lannoro.pi.R
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException

import dev.DevUtils

import app.scope.errorToast

import exception.ErrorCodeException

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

object ExceptionUtil {

    /**
     * The range is inclusive, so 600 counts as a server error; 404 gives the request-error text.
     */
    private fun catchHttpExceptionCode(errorCode: Int): Int = when (errorCode) {
        in 500..600 -> R.string.common_error_server
        else -> R.string.common_error_request
    }

    private fun showToast(
        @StringRes errorMsg: Int,
        errorCode: Int = -1
    ) = showToast(DevUtils.getContext().getString(errorMsg), errorCode)

    fun catchException(e: Throwable) {
        e.printStackTrace()
        // SocketTimeoutException is a subclass of InterruptedIOException, so it must be matched
        // first; otherwise it would get the generic connection-failed message.
        when (e) {
            is HttpException -> catchHttpException(e.code())
            is SocketTimeoutException -> showToast(R.string.common_error_net_time_out)
            is UnknownHostException, is NetworkErrorException -> showToast(R.string.common_error_net)
            is MalformedJsonException, is JsonSyntaxException -> showToast(R.string.common_error_server_json)
            is InterruptedIOException -> showToast(App.getContext().getString(R.string.server_connection_failed))
            is ErrorCodeException -> showToast(e.message ?: "", e.errorCode)
            is ConnectException -> showToast(App.getContext().getString(R.string.failed_connect_server))
            else -> showToast(
                DevUtils.getContext().getString(R.string.common_error_do_something_fail) + "：" + e.javaClass.name
            )
        }
    }

    /**
     * Codes 200..299 show nothing and return Unit; 503 shows "503：" followed by the server-error
     * text.
     */
    fun catchHttpException(code: Int) =
        if (code !in 200..299) showToast(catchHttpExceptionCode(code), code) else Unit

    private fun showToast(msg: String, code: Int = -1) =
        if (code == -1) errorToast(msg) else errorToast("${code}：$msg")

}
