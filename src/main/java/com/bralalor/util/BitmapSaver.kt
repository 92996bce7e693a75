/*
 * Saves a bitmap into the shared Pictures folder, under a named subfolder, and reports the outcome
 * both by a toast and by the return value. On Android 10 and later it inserts a MediaStore row
 * with a relative path and streams the image into that row's URI. On older versions it writes a
 * file directly and then registers it with MediaStore. The work runs on the IO dispatcher, and
 * only the toasts switch to Main.
 */
package com.bralalor.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BitmapSaver {
    /**
     * 保存位图到系统相册（兼容 Android 10+ 和旧版本）
     * @param context 上下文（用于内容解析器）
     * @param bitmap 要保存的位图
     * @param format 保存格式（JPEG/PNG）
     * @param quality 质量（0-100，仅对 JPEG 有效）
     * @param folderName 相册中的目录名
     * @return 保存是否成功
     */
    suspend fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        folderName: String
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // Names have one-second resolution, so two saves in the same second share a name; on
            // the older path the second FileOutputStream overwrites the first file.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // Only JPEG maps to jpg; every other format gets png here and image/png below.
            val fileName = "IMG_${timeStamp}.${if (format == Bitmap.CompressFormat.JPEG) "jpg" else "png"}"

            val imageOutStream: OutputStream?
            var legacyImageFile: File? = null
            // Android 10 (Q) 及以上使用 MediaStore API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, if (format == Bitmap.CompressFormat.JPEG) "image/jpeg" else "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}${File.separator}$folderName")
                }

                // A null URI from insert leaves the stream null, which makes success false and
                // shows the failure toast.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                imageOutStream = uri?.let { context.contentResolver.openOutputStream(it) }
            } else {
                // 旧版本：直接写入 Environment.DIRECTORY_PICTURES
                val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val appDir = File(imagesDir, folderName)
                // If the folder cannot be created, the FileOutputStream constructor below throws
                // and the catch block returns false.
                if (!appDir.exists()) appDir.mkdirs()

                val imageFile = File(appDir, fileName)
                imageOutStream = FileOutputStream(imageFile)
                legacyImageFile = imageFile
            }

            // compress returns false when encoding fails; a null stream also yields false without
            // compressing.
            val success = imageOutStream?.let { bitmap.compress(format, quality, it) } ?: false
            imageOutStream?.close()
            // 旧版本：写入完成后同时插入 MediaStore（让相册可见）
            if (success) legacyImageFile?.let { MediaStore.Images.Media.insertImage(context.contentResolver, it.absolutePath, fileName, null) }

            if (success) {
                // Toasts must be shown on the main thread, hence the switch away from IO.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show()
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
                }
            }
            success
        } catch (e: Exception) {
            // Any exception thrown in the try block ends here, giving false and a toast that
            // carries its message.
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
            }
            false
        }
    }
}
