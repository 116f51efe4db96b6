/*
 * Uploads one local file as a multipart form part named "file" that carries the file's own name,
 * and returns whatever RetrofitClient.api.upload gives back.
 */
package com.lannoro.pi.utils

import com.lannoro.pi.basic.BaseResponse
import java.io.File
import app.paging.ConnectionListener
import network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object UploadUtil {
    suspend fun upload(path: String): BaseResponse<ConnectionListener>? {
        val file = File(path)
        val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        return RetrofitClient.api.upload(part)
    }
}
