/*
 * Turns any object into an OkHttp request body by serialising it to JSON with Gson.
 */
package app.scope

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun toJsonRequestBody(data: Any? = null): RequestBody {
    val gson = Gson()
    // With the default null argument, Gson writes the text null, so the body is that literal.
    val jsonStr = gson.toJson(data)
    return jsonStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
