/*
 * Retrofit contract with three suspend endpoints: a multipart file upload, a portal POST taking a
 * prebuilt body, and a streamed download from an absolute URL. The companion holds the base URL,
 * taken from a system property with a fallback.
 */
package network

import app.paging.ConnectionListener
import com.lannoro.pi.basic.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    companion object ApiConfig {

        /**
         * RetrofitClient reads this only once, when its instance is built.
         */
        var baseUrl: String = System.getProperty("lannoro.server", "http://203.0.113.10:8024/")
    }

    @Multipart
    @POST("upload")
    suspend fun upload(
        @Part file: MultipartBody.Part
    ): BaseResponse<ConnectionListener>

    @POST("portal")
    suspend fun portal(
        @Body body: RequestBody
    ): BaseResponse<String>

    @GET
    @Streaming
    @Headers("Calldown: download")
    suspend fun download(
        @Url url: String
    ): ResponseBody

}
