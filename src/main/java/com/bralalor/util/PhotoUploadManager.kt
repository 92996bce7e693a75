package com.bralalor.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.my365.http.bean.ImageDate
import kotlinx.coroutines.launch

/**
 * Picks a photo from the gallery for [activity] and uploads it (base64) through [repository]. The
 * activity forwards its onActivityResult and onRequestPermissionsResult here; the upload's answer
 * goes to the [UploadCallback] given with the result.
 */
class PhotoUploadManager(private val activity: Activity, private val repository: ImageUploadRepository) {

    interface UploadCallback {
        fun onSuccess(imageDate: ImageDate)
        fun onError(message: String)
    }

    /** Offers the gallery (the only source here) or cancel. */
    fun showPhotoOptions() {
        AlertDialog.Builder(activity)
            .setItems(arrayOf("从相册选择", "取消")) { dialog, which ->
                dialog.dismiss()
                if (which == 0) pickImage()
            }
            .show()
    }

    /** Opens the system picker; the picker needs no storage permission. */
    fun pickImage() {
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: UploadCallback) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return callback.onError("未选择图片")
        val bytes = try {
            activity.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: return callback.onError("读取图片失败")
        val content = Base64.encodeToString(bytes, Base64.NO_WRAP)
        (activity as LifecycleOwner).lifecycleScope.launch {
            try {
                val response = repository.uploadBase64Image(content)
                val image = response.data
                if (response.success() && image != null) callback.onSuccess(image) else callback.onError(response.msg ?: "上传失败")
            } catch (e: Exception) {
                callback.onError(e.message ?: "上传失败")
            }
        }
    }

    /** Nothing to resume: the picker asks for no permission. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

    companion object {
        const val REQUEST_PICK_IMAGE = 1001
    }
}
