/*
 * Downloads a URL through a lazily built Retrofit service and writes the whole response body to a
 * file, reporting progress, success or failure through callbacks. One OkHttp client carries
 * several interceptors, including a progress interceptor that looks up the listener for the
 * request URL in a shared map. download registers its listener before the request and removes it
 * afterwards, so progress reaches the caller of that URL.
 */
package app.download

import app.log.Logger
import app.network.CommonParamsInterceptor
import app.network.PlainInterceptor
import app.network.ProgressInterceptor
import app.scope.logInfo
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import retrofit2.Retrofit

//下载工具类
object DownloadUtil {
    /**
     * Built on first use, so the client and Retrofit instance are only created once a download is
     * requested.
     */
    private val serviceLazy: Lazy<ApiService> = lazy {
        val logger = Logger()
        val h = HttpLoggingInterceptor(logger)
        h.setLevel(HttpLoggingInterceptor.Level.BODY)
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder().connectTimeout(99999999, TimeUnit.MILLISECONDS).readTimeout(99999999, TimeUnit.MILLISECONDS)
                    .writeTimeout(999999999, TimeUnit.MILLISECONDS)
                    .addInterceptor(CommonParamsInterceptor())
                    .addInterceptor(PlainInterceptor())
                    .addInterceptor(h)
                    .addInterceptor(ProgressInterceptor { url, bytesRead, contentLength, progress ->
                        synchronized(progressListeners) { progressListeners[url] }?.invoke(progress)
                    }).build()
            ).baseUrl(ApiService.baseUrl)
            .build().create(ApiService::class.java)
    }

    private val service: ApiService
        get() = serviceLazy.value

    /**
     * Every read and write synchronizes on the map itself, since the progress interceptor and
     * download may touch it at the same time.
     */
    private val progressListeners = HashMap<String, (progress: Int) -> Unit>()

    suspend fun download(
        url: String,
        outputFile: String,
        onProgress: (progress: Int) -> Unit = {},
        onSuccess: (File) -> Unit = {},
        onError: (String) -> Unit = {}
    ) {
        // A second download of the same URL replaces the earlier listener, so only the newest
        // caller hears progress.
        synchronized(progressListeners) { progressListeners[url] = onProgress }
        try {
            val body = service.download(url)
            val file = File(outputFile)
            // The body is read fully into memory before writing; runCatching only lets the result
            // be logged, and getOrThrow rethrows so a write failure still reaches the catch block.
            withContext(Dispatchers.IO) { val r = runCatching { file.writeBytes(body.bytes()) }; val re = r.isSuccess
                logInfo("保存文件成功与否  $re ")
                r.getOrThrow()
            }
            onSuccess(file)
        } catch (e: Exception) {
            onError(e.message ?: "下载失败:" + e.javaClass.simpleName)
        } finally {
            // Removes the entry only if it is still this call's listener, so a newer download of
            // the same URL keeps its own.
            synchronized(progressListeners) { if (progressListeners[url] === onProgress) progressListeners.remove(url) }
        }
    }
}
