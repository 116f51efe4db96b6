package app.network

import android.content.Context
import android.net.ConnectivityManager
import app.progress.ProgressRequestBody
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.App
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/* OkHttp interceptors of the portal clients (network.RetrofitClient, app.download.DownloadUtil). */

/** Fails at once, without a connection attempt, when the device has no active network. */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = App.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        if (cm != null && cm.activeNetworkInfo?.isConnected != true) throw IOException("网络不可用")
        return chain.proceed(chain.request())
    }
}

/** Sends the signed-in user's user-centre session as header UcSessionId, as the web pages get it. */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val session = UserSPAdapter.getUserInfo()?.ucSessionId
        val request = if (session.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("UcSessionId", session).build()
        return chain.proceed(request)
    }
}

/** Asks for the body as sent (no gzip), so a download's length and progress are known. */
class PlainInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept-Encoding", "identity").build())
}

/**
 * For requests marked "Calldown: download" (ApiService.download), drops the mark and reports the
 * body's read progress to the listener as it is read.
 */
class ProgressInterceptor(
    private val listener: (url: String, bytesRead: Long, contentLength: Long, percentage: Int) -> Unit
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Calldown") != "download") return chain.proceed(request)
        val response = chain.proceed(request.newBuilder().removeHeader("Calldown").build())
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressRequestBody(request.url.toString(), body, listener)).build()
    }
}
