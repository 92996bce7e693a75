/*
 * Writes a Bitmap into the shared Pictures/MyApp folder and reports the outcome through success
 * and failure callbacks. checkPermissionAndSave is the entry point: on Android 10 and later it
 * saves at once through MediaStore, and below that it needs WRITE_EXTERNAL_STORAGE. When that
 * permission is missing, the request is parked in pendingParams and a permission request is
 * raised. The host's permission result must then call resumePendingSave or onPermissionDenied, and
 * each of these consumes and clears the parked request. Only one request can be parked, so a
 * second call before the result replaces the first.
 */
package com.bralalor.util

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object ImageSaveUtil {

    // 保存参数包装类
    data class SaveParams(
        val context: Context,
        val bitmap: Bitmap,
        val imageName: String,
        val mimeType: String,
        val onSuccess: () -> Unit,
        val onFailure: (String) -> Unit
    )

    // 存储临时参数（用于权限回调后继续执行）
    private var pendingParams: SaveParams? = null

    /**
     * 权限拒绝后调用此方法
     */
    fun onPermissionDenied() {
        // With nothing parked this fires no callback.
        pendingParams?.let {
            it.onFailure("存储权限被拒绝，无法保存图片")
            pendingParams = null
        }
    }

    /**
     * 权限授予后继续保存操作
     */
    fun resumePendingSave() {
        pendingParams?.let {
            saveImage(it.context, it.bitmap, it.imageName, it.mimeType, it.onSuccess, it.onFailure)
            pendingParams = null
        }
    }

    /**
     * 保存图片到相册（需已获取权限）
     */
    fun saveImage(
        context: Context,
        bitmap: Bitmap,
        imageName: String,
        mimeType: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        var outputStream: OutputStream? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    // The extension is the part after the slash, so image/png gives name.png; a
                    // type without a slash throws inside the try and reaches onFailure.
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$imageName.${mimeType.split("/")[1]}")
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    // The path is relative to shared storage, which is why the Android 10+ branch
                    // needs no storage permission.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MyApp")
                }

                val resolver = context.contentResolver
                // A null from insert or from openOutputStream becomes an exception whose message
                // is passed to onFailure.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw Exception("无法创建图片文件")

                outputStream = resolver.openOutputStream(uri)
                    ?: throw Exception("无法打开输出流")

                // Only the exact string image/jpeg selects JPEG; any other type is encoded as PNG,
                // which ignores the quality value of 90.
                bitmap.compress(
                    if (mimeType == "image/jpeg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
                    90,
                    outputStream
                )
                onSuccess()
            } else {
                val picturesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES + "/MyApp"
                )
                if (!picturesDir.exists()) {
                    picturesDir.mkdirs()
                }

                val imageFile = File(picturesDir, "$imageName.${mimeType.split("/")[1]}")
                outputStream = FileOutputStream(imageFile)

                bitmap.compress(
                    if (mimeType == "image/jpeg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
                    90,
                    outputStream
                )

                // The file written above is also copied into the gallery's image table, and the
                // broadcast asks the media scanner to index the file itself.
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    imageFile.absolutePath,
                    imageFile.name,
                    null
                )

                context.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile))
                )
                onSuccess()
            }
        } catch (e: Exception) {
            onFailure(e.message ?: "保存失败")
            e.printStackTrace()
        } finally {
            // Runs on success and on failure alike, so the stream opened on either branch is
            // closed.
            outputStream?.close()
        }
    }

    /**
     * 检查权限并保存图片
     */
    fun checkPermissionAndSave(
        context: Context,
        bitmap: Bitmap,
        imageName: String,
        mimeType: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage(context, bitmap, imageName, mimeType, onSuccess, onFailure)
            return
        }
        // Below Android 10 saving needs WRITE_EXTERNAL_STORAGE.
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE

        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            // Parked before the request so the permission result can resume it; the host's result
            // handler must match request code 100.
            pendingParams = SaveParams(context, bitmap, imageName, mimeType, onSuccess, onFailure)
            if (context is Activity) {
                ActivityCompat.requestPermissions(context, arrayOf(permission), 100)
            } else {
                onFailure("非Activity上下文无法请求权限")
            }
        } else {
            saveImage(context, bitmap, imageName, mimeType, onSuccess, onFailure)
        }
    }
}
