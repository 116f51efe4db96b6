package com.lannoro.pi.utils

import com.lannoro.pi.basic.BaseResponse
import java.io.File
import jk.e0_2
import jk.x_2
import jk.y_2
import network.RetrofitClient
import paging.ConnectionListener

object UploadUtil {
    /**
     * Sends the file at path as a multipart part named "file", under the file's own name.
     */
    suspend fun upload(path: String): BaseResponse<ConnectionListener?>? {
        val file = File(path)
        val body = e0_2.Companion.b(file, x_2.e.d("multipart/form-data"))
        val part = y_2.c_2.c.d("file", file.name, body)
        return RetrofitClient.getInstance().upload(part)
    }
}
