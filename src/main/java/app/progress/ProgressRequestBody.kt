package app.progress

import app.scope.logError
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 *  包装 ResponseBody:  读取 数据 时 通过 progressCallback 回报 进度
 */
class ProgressRequestBody(
    private val url: String,
    private val body: ResponseBody,
    private val progressCallback: (url: String, bytesRead: Long, contentLength: Long, percentage: Int) -> Unit
) : ResponseBody() {

    /**
     *  使用 延迟引导 ... 托管模式
     */
    private val lazySource by lazy {
        // Built once, so every source() call returns the same stream and bytesRead keeps adding up
        // rather than restarting.
        wrapSource(body.source()).buffer()
    }


    private fun wrapSource(source: Source): Source {
        return ProgressSource(source)
    }

    private fun resolveSource(): BufferedSource {
        return lazySource
    }


    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        logError("这里监听 mediaType  ${body.contentType()}")
        return body.contentType()
    }

      override fun source(): BufferedSource {
        return resolveSource()
    }


    /* 观察 读取 的进度 ... 观察者模式 */
    private inner class ProgressSource(source: Source) : ForwardingSource(source) {

        var bytesRead: Long = 0

        /**
         * The callback fires on every read, including the final one that returns -1, which reports
         * the total again.
         */
        override fun read(sink: Buffer, byteCount: Long): Long {
            /**
             *  累加 已读 字节数, 计算 百分比 后 回调
             */
            val read = super.read(sink, byteCount)
            bytesRead += if (read != -1L) read else 0
            // Only a positive length gives a percentage. For example, 512 of 2048 bytes gives 25.
            val fraction = if (contentLength() > 0L) (bytesRead * 100 / contentLength()).toInt() else 0
            progressCallback.invoke(url, bytesRead, contentLength(), fraction)
            return read
        }
    }
}
