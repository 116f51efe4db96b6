/*
 * Round-trips a file through the back-end. A temp file is uploaded as the multipart part named
 * file, and the URL in the reply is downloaded into a copy beside it.
 */
package network

import app.download.DownloadUtil
import testsupport.TestServers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PortalTest {

    @Test
    fun uploadedFileComesBackByItsUrl() = runBlocking {
        TestServers.backend()
        val file = File.createTempFile("note", ".txt").apply { writeText("route 66") }
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("text/plain".toMediaTypeOrNull()))
        val answer = RetrofitClient.api.upload(part)
        assertTrue(answer.isSuccess)
        // 8 is the byte length of "route 66", so the server must report the whole file.
        assertEquals(8L, answer.data!!.size)

        val copy = File(file.parentFile, "copy-" + file.name)
        var progress = 0
        DownloadUtil.download(answer.data!!.url, copy.path, onProgress = { progress = it })
        assertEquals("route 66", copy.readText())
        // The last progress value must be 100, which shows the callback ran to completion.
        assertEquals(100, progress)
    }
}
