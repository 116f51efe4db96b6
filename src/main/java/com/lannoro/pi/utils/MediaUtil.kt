/*
 * Loads album art and video frames as bitmaps, saves bitmaps as JPEG files, asks the media scanner
 * to index files, and opens picker and preview screens from the picture-selector library. Picking
 * works in two steps: the public pickImage and pickVideo request camera and storage permissions,
 * then on grant build a selection model through the private Activity or Fragment overloads and
 * pass it to the caller's lambda, or pass null on denial. The preview helpers wrap paths in
 * LocalMedia and all lead into the previewImage that takes a LocalMedia list and picks the builder
 * by context type. The object holds no state, so calls can come in any order.
 */
package com.lannoro.pi.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureVideoPlayActivity
import com.luck.picture.lib.entity.LocalMedia
import dev.DevUtils
import dev.utils.app.permission.PermissionUtils
import engine.ImageEngine
import ioutils.CloseUtils
import com.luck.picture.lib.config.PictureMimeType as MediaTypes
import app.scope.logInfo
import app.scope.showToast
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Date

object MediaUtil {

    /**
     * A song's album picture from MediaStore (by album, or by song when albumId < 0), halved when
     * small; null when there is none (the caller then shows its default when allowDefault).
     */
    @JvmStatic
    fun getArtwork(context: Context, songId: Long, albumId: Long, allowDefault: Boolean, small: Boolean): Bitmap? {
        val uri = if (albumId >= 0) Uri.parse("content://media/external/audio/albumart/$albumId")
        else Uri.parse("content://media/external/audio/media/$songId/albumart")
        return try {
            // openInputStream can return null, which makes the whole result null; use closes the
            // stream after decoding, even if decoding throws.
            context.contentResolver.openInputStream(uri)?.use {
                // inSampleSize 2 halves each side, so 500x500 art decodes to 250x250, a quarter of
                // the pixels.
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { if (small) inSampleSize = 2 })
            }
        } catch (e: Exception) {
            // Any failure, such as no art stored for that id, gives null rather than an exception.
            null
        }
    }


    /**
     * 判断文件夹是否存在
     * @param fileName 文件路径
     */
    fun fileIsExist(fileName: String?): Boolean {
        val file = File(fileName)
        // The result is true when the path already exists, even as a plain file; otherwise the
        // directory and its parents are created and mkdirs' result tells whether that worked.
        return if (file.exists()) {
            true
        } else {
            file.mkdirs()
        }
    }

    /**
     * 从视频文件中获取图片
     */
    fun getVideoThumb(path: String?): Bitmap? {
        val media = MediaMetadataRetriever()
        // An invalid path makes setDataSource throw, and that exception reaches the caller.
        try {
            media.setDataSource(path)
            // frameAtTime can be null when no frame can be decoded.
            return media.frameAtTime
        } finally {
            // The retriever is released on both success and failure so its native resources are
            // freed.
            media.release()
        }
    }

    /**
     * 从视频文件中获取图片 使用Glide
     */
    fun getVideoThumbFromGlide(context: Context, path: String?, callback: (Bitmap?) -> Unit) {
        // Glide.with(context) ties the request to that context's lifecycle.
        val glide = Glide.with(context)
        val builder = glide.asBitmap().load(path)
        // A CustomTarget built without a size loads the bitmap at its original size.
        builder.into(object:CustomTarget<Bitmap>(){
            // Nothing here holds the bitmap, so there is nothing to release when the load is
            // cleared.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On failure the callback gets null, so callers must handle both outcomes.
                callback(null)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource)
            }

        })
    }

    /**
     * 更新图库
     */
    fun notifyMediaStore(file: File?): Boolean {
        // A null file returns false without sending a broadcast.
        if (file == null) return false

        try {
            // The broadcast only asks the scanner to index the file; true means it was sent, not
            // that the scan has finished.
            DevUtils.getContext().sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(
                        file
                    )
                )
            )

            return true
        } catch (e: Exception) {
            // The failure is only logged, and the method goes on to return false.
            logInfo(App.getContext().getString(R.string.failed_refresh_album) + "  " + e.message)
        }
        return false
    }

    /**
     * 选图
     */
    fun pickImage(
        context: Context,
        maxNum: Int = 9,
        isCamera: Boolean = true,
        picker: (PictureSelectionModel?) -> Unit,
    ) {
        // 检测Context类型
        val activity = when (context) {
            is Activity -> context
            is Fragment -> context.activity
            else -> throw IllegalStateException("Context 必须是Activity或Fragment")
        }
        // Both permissions are requested together; what counts as denial is decided by
        // PermissionUtils.
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.PermissionCallback {
            override fun onDenied(
                arg0: MutableList<String>?,
                arg1: MutableList<String>?,
                arg2: MutableList<String>?,
            ) {
                // The lists from the permission library are ignored; the user sees a toast and the
                // caller gets null.
                showToast(App.getContext().getString(R.string.permission_select_pictures))
                picker(null)
            }

            override fun onGranted() {
                logInfo(App.getContext().getString(R.string.permissions_passed))
                // context is smart-cast here, so the private overload that only builds the model
                // is called; this code never launches the picker itself.
                if (context is Activity) picker(pickImage(context, maxNum, isCamera))
                else if (context is Fragment) picker(pickImage(context, maxNum, isCamera))
                else picker(null)
            }
        })
            .request(activity)
    }


    /**
     * 选择视频
     */
    fun pickVideo(
        context: Context,
        maxNum: Int = 1,
        isCamera: Boolean = true,
        picker: (PictureSelectionModel?) -> Unit,
    ) {
        // 检测Context类型
        val activity = when (context) {
            is Activity -> context
            is Fragment -> context.activity
            else -> throw IllegalStateException("Context 必须是Activity或Fragment")
        }
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.PermissionCallback {
            override fun onDenied(
                arg0: MutableList<String>?,
                arg1: MutableList<String>?,
                arg2: MutableList<String>?,
            ) {
                showToast(App.getContext().getString(R.string.permission_selecting_video))
                // As with images, denial gives the caller null after a toast.
                picker(null)
            }

            override fun onGranted() {
                // Same dispatch as pickImage, but the model is set to videos with maxNum
                // defaulting to 1.
                if (context is Activity) picker(pickVideo(context, maxNum, isCamera))
                else if (context is Fragment) picker(pickVideo(context, maxNum, isCamera))
                else picker(null)
            }
        })
            .request(activity)
    }

    /**
     * 预览图片
     */
    fun previewImage(context: Context, path: String) {
        // A single path becomes a one-element list shown at index 0.
        val image = LocalMedia().apply {
            setPath(path)
        }
        previewImage(context, arrayOf(image).asList(), 0)
    }

    /**
     * 预览图片
     */
    @JvmName("previewImage1")
    fun previewImage1(context: Context, images: List<String>, position: Int = 0) {
        // One LocalMedia per path, kept in the same order, so position points to the same item in
        // both lists.
        val ip = ArrayList<LocalMedia>().apply {
            images.forEach {
                val image = LocalMedia().apply {
                    setPath(it)
                }
                add(image)
            }
        }
        previewImage(context, ip, position)
    }

    /**
     * 播放外部的External视频
     *
     * @param path 视频地址
     */
    fun previewVideo(context: Context, path: String) {
        // The path and the external-preview flag are passed as extras under these keys.
        val intent = Intent(context, PictureVideoPlayActivity::class.java)
        intent.putExtra("videoPath", path)
        intent.putExtra("isExternalPreviewVideo", true)
        context.startActivity(intent)
    }

    /**
     * 保存图片
     * @param bm 图片
     * @param name 图片名称
     */
    fun saveBitmap(context:Context,bm: Bitmap,name:String = "${Date().time}.jpg"): File? {
        logInfo("Save Bitmap  Ready to save picture")
        // Images go under the app's private filesDir/images/; the default name is the current time
        // in milliseconds, so two saves in the same millisecond use the same file.
        val tmpFileDir =
            context.filesDir.toString() + "/images/"
        logInfo(
            "Save Bitmap  Save Path=" + tmpFileDir
                    + "  name=" + name
        )
        // fileIsExist creates the directory when it is missing and is false only when that fails.
        val isSave = fileIsExist(tmpFileDir)
        if (isSave) {
            // FileOutputStream overwrites any existing file with this name.
            val f = File(tmpFileDir, name)
            var out: BufferedOutputStream? = null;
            try {
                out = BufferedOutputStream(
                    FileOutputStream(f)
                )
                // The data is always JPEG at quality 100, whatever extension name has.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                logInfo("Save Bitmap   The picture is save to your phone!")
                return f
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The stream is closed on both paths, and on success after the return value is
                // already decided.
                CloseUtils.close(out)
            }
        } else {
            logInfo("Save Bitmap  TargetPath isn't exist")
        }
        // Null means the directory could not be created or writing threw an IOException.
        return null
    }

    /**
     * 预览图片
     */
    fun previewImage(context: Context, images: List<LocalMedia>, position: Int = 0) {
        // position is the index in images where the preview opens; any context that is not an
        // Activity throws.
        when (context) {
            is Activity -> PictureSelector.create(context).themeStyle(0)
                .isNotPreviewDownload(true).imageEngine(ImageEngine.create())
                .openExternalPreview(position, images)
            is Fragment -> PictureSelector.create(context).themeStyle(0)
                .isNotPreviewDownload(true).imageEngine(ImageEngine.create())
                .openExternalPreview(position, images)
            else -> throw Exception("Context 必须属于Activity或Fragment")
        }
    }

    // 选图
    private fun pickImage(activity: Activity, maxNum: Int = 9, isCamera: Boolean = true) =
        PictureSelector.create(activity).openGallery(MediaTypes.ofImage())
            .imageEngine(ImageEngine.create()).maxSelectNum(maxNum)
            .isCamera(isCamera)

    // 选择视频
    private fun pickVideo(activity: Activity, maxNum: Int = 1, isCamera: Boolean = true) =
        PictureSelector.create(activity).openGallery(MediaTypes.ofVideo())
            .imageEngine(ImageEngine.create()).maxSelectNum(maxNum)
            .isCamera(isCamera)

    // 选图
    private fun pickImage(fragment: Fragment, maxNum: Int = 9, isCamera: Boolean = true) =
        PictureSelector.create(fragment).openGallery(MediaTypes.ofImage())
            .imageEngine(ImageEngine.create()).maxSelectNum(maxNum)
            .isCamera(isCamera)

    // 选择视频
    private fun pickVideo(fragment: Fragment, maxNum: Int = 1, isCamera: Boolean = true) =
        PictureSelector.create(fragment).openGallery(MediaTypes.ofVideo())
            .imageEngine(ImageEngine.create()).maxSelectNum(maxNum)
            .isCamera(isCamera)
}
