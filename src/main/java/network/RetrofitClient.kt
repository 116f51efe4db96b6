/*
 * Builds one shared ApiService when the companion first loads and exposes it as
 * RetrofitClient.api. The constructor runs initRetrofit, which makes an OkHttp client with a
 * network interceptor, body-level logging and 12000 ms timeouts. It then makes a Gson with custom
 * adapters for primitives, strings and JSON trees. Finally it binds Retrofit to ApiService.baseUrl
 * and creates the service.
 */
package network

import app.gson.FloatAdapter
import app.gson.IntAdapter
import app.gson.JsonArrayAdapter
import app.gson.JsonObjectAdapter
import app.gson.LongAdapter
import app.gson.StringAdapter
import app.log.Logger
import app.network.NetworkInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * Description :网络请求
 */
class RetrofitClient {
    companion object {
        //连接超时时间:12秒
        private const val TIMEOUT_MILLIS: Long = 12000
        /**
         * Built eagerly on companion init, so ApiService.baseUrl must be set before api is first
         * touched.
         */
        private val instance = RetrofitClient()
        val api: ApiService get() = instance.api
    }

    private val connectTimeout get() = TIMEOUT_MILLIS
    private val writeTimeout get() = TIMEOUT_MILLIS
    /**
     * The notNull delegate throws if read before assignment, and init always assigns it.
     */
    var api: ApiService by Delegates.notNull()

    init {
        initRetrofit()
    }

    private fun initRetrofit() {
        val loggingInterceptor = HttpLoggingInterceptor(Logger()).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        // Application interceptors run in the order they are added, so the logger sees each
        // request after NetworkInterceptor has handled it. Every timeout resolves to 12000 ms.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(NetworkInterceptor())
            .readTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .connectTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
            .build()

        // Adapters for Int, Float and Long are bound to the primitive types only, not the boxed
        // ones. serializeNulls writes null fields out instead of dropping them.
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntAdapter())
            .registerTypeAdapter(Float::class.javaPrimitiveType, FloatAdapter())
            .registerTypeAdapter(Long::class.javaPrimitiveType, LongAdapter())
            .registerTypeAdapter(JsonObject::class.java, JsonObjectAdapter())
            .registerTypeAdapter(JsonArray::class.java, JsonArrayAdapter())
            .registerTypeAdapter(String::class.java, StringAdapter())
            .serializeNulls()
            .create()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiService.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // Assigned last, so api is only readable once the whole client is built.
        api = retrofit.create(ApiService::class.java)
    }
}
