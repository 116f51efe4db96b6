package app.download

import app.logging.HttpLogger
import app.network.CommonParamsInterceptor
import app.network.PlainInterceptor
import app.network.ProgressInterceptor
import app.scope.logInfo
import hh.r_2
import java.io.File
import java.util.concurrent.TimeUnit
import jk.b0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import retrofit2.Retrofit
import zk.a_2

//下载工具类
object DownloadUtil {
    private val serviceLazy: Lazy<ApiService> = lazy {
        val logger = HttpLogger()
        val h = a_2(logger)
        h.e(a_2.a_3.BODY)
        // Timeouts of 99999999 ms (about 27.8 hours) and 999999999 ms (about 11.6 days).
        Retrofit.Builder()
            .client(
                b0_2.a_2().k(99999999, TimeUnit.MILLISECONDS).j0(99999999, TimeUnit.MILLISECONDS)
                    .h(999999999, TimeUnit.MILLISECONDS)
                    .c(CommonParamsInterceptor())
                    .c(PlainInterceptor())
                    .c(h)
                    .c(ProgressInterceptor { url, bytesRead, contentLength, progress ->
                        progressListeners[url]?.invoke(progress)
                    }).f()
            ).baseUrl(ApiService.baseUrl)
            .build().create(ApiService::class.java)
    }

    private val service: ApiService
        get() = serviceLazy.value

    /**
     * Keyed by URL, so a later download of the same URL replaces the earlier listener. Progress
     * for a URL with no listener is dropped.
     */
    private val progressListeners = HashMap<String, (progress: Int) -> Unit>()

    suspend fun download(
        url: String,
        outputFile: String,
        onProgress: (progress: Int) -> Unit = {},
        onSuccess: (File) -> Unit = {},
        onError: (String) -> Unit = {}
    ) {
        progressListeners[url] = onProgress
        try {
            val body = service.download(url)
            val file = File(outputFile)
            // The whole body is read into memory before it is written.
            withContext(Dispatchers.IO) { val re = r_2.S1(file, body.bytes())
                logInfo("保存文件成功与否  $re ")
            }
            onSuccess(file)
        } catch (e: Exception) {
            // This also catches exceptions thrown by onSuccess. A null message falls back to the
            // exception's class name.
            onError(e.message ?: "下载失败:" + e.javaClass.simpleName)
        }
    }
}
