/*
 * Shows a fixed book image with a collapsible notice and buttons to the submit and submit-record
 * screens. A long press on the image opens a confirm dialog, and its Save button calls saveImage.
 * saveImage takes the bitmap Glide put into ivBook and hands it to saveImageToMediaStore on
 * Android 10 and above, or to saveImageToFile below that. Both write a JPEG at quality 100 into
 * the same Pictures subfolder, and the result is reported with a toast. The only state the screen
 * keeps is expanded, which toggleNotice flips.
 */
package com.bralalor.ui

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityZhizhiBookBinding
import com.bralalor.viewmodel.ZhiZhiBookViewModel
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import java.io.File
import java.io.FileOutputStream

class ZhiZhiBookActivity : BaseActivity<ZhiZhiBookViewModel, ActivityZhizhiBookBinding>(R.layout.activity_zhizhi_book) {

    override fun initData() {
        super.initData()
    }

    /**
     * Starts false, so the first toggleNotice call shows the notice layout.
     */
    private var expanded = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)


        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(this,binding.topBar)
        StatusBarUtil.StatusBarLightMode(this)


        // Back closes this screen; the right action opens the submit-record screen.
        binding.titleBar.setOnBackClickListener { finish() }
        binding.titleBar.setRightClick {
            ZhiZhiSubmitRecordActivity.start(this)
        }
        // 加载图片，失败时显示占位图
        Glide.with(this)
            .load(R.drawable.zhizhi_book)
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_placeholder)
            .into(binding.ivBook)
        // 长按图片保存到相册
        binding.ivBook.setOnLongClickListener {
            showSaveDialog()
            // Returning true marks the long press as consumed.
            true
        }
        binding.btnSubmit.setOnClickListener {
            openSubmitPage()
        }
        // 展开/收起提交说明
        binding.tvToggleNotice.setOnClickListener {
            toggleNotice()
        }


    }

    fun toggleNotice() {
        // The flag is flipped first, so the visibility and label set below match the new state.
        expanded = !expanded
        if (expanded) {
            binding.layoutNotice.visibility = View.VISIBLE
            binding.tvToggleNotice.text = "收起提交说明 ▲"
        } else {
            binding.layoutNotice.visibility = View.GONE
            binding.tvToggleNotice.text = "展开提交说明 ▼"
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ZhiZhiBookActivity::class.java)
            context.startActivity(intent)
        }
    }


    private fun openSubmitPage() {
        ZhiZhiSubmitActivity.start(this)
    }

    fun saveImageToFile(bitmap: Bitmap, filename: String): Boolean {
        // 获取公共图片目录
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        // 创建自定义文件夹
        val appFolder = File(picturesDir, "示例相册")
        // If the folder still does not exist after this, opening the FileOutputStream below
        // throws, and saveImage turns that into a failure toast.
        if (!appFolder.exists()) {
            appFolder.mkdirs()
        }

        // 创建文件
        val file = File(appFolder, filename)

        // 保存图片
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }

        // 通知系统扫描新文件（让相册能看到）
        val mediaScanIntent = android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // On these older versions the scan broadcast is what lets the gallery list the new file.
        mediaScanIntent.data = android.net.Uri.fromFile(file)
        sendBroadcast(mediaScanIntent)

        // This is reached only when nothing threw, so this path gives true or an exception, never
        // false.
        return true
    }

    fun saveImage() {
        try {
            // 获取ImageView中的Bitmap
            val drawable = binding.ivBook.drawable
            // With no drawable there is nothing to save, so the user is told and the method
            // returns before the cast.
            if (drawable == null) {
                ToastUtil.toast("图片加载失败")
                return
            }

            // The cast expects a BitmapDrawable; any other drawable type throws here and lands in
            // the catch. The name built next is zhizhi_book_ plus the current milliseconds plus
            // .jpg, so each save gets a new file.
            val bitmap = (drawable as BitmapDrawable).bitmap

            // 生成唯一文件名
            val filename = "zhizhi_book_${System.currentTimeMillis()}.jpg"

            // 保存到相册
            val success = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Android 10+ 用MediaStore
                saveImageToMediaStore(bitmap, filename)
            } else {
                // Android 10以下用传统方式
                saveImageToFile(bitmap, filename)
            }

            // success is false only when the MediaStore insert returned no uri.
            if (success) {
                ToastUtil.toast("图片已保存到相册")
            } else {
                ToastUtil.toast("保存失败")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the cast or from either writer ends here, and its message is
            // shown to the user.
            ToastUtil.toast("保存失败：${e.message}")
        }
    }
    // Android 10+ 使用MediaStore保存
    fun saveImageToMediaStore(bitmap: Bitmap, filename: String): Boolean {
        // DISPLAY_NAME and MIME_TYPE describe the entry; on Q and above, RELATIVE_PATH places it
        // in the same Pictures subfolder that the file path uses.
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/示例相册")
                // IS_PENDING set to 1 keeps the entry hidden from other apps while its bytes are
                // written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        // insert gives null when no entry could be created, which leads to the return false at the
        // end.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            contentResolver.openOutputStream(it)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The values are cleared so the update changes only IS_PENDING, which is set to 0
                // to make the finished image visible.
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(it, contentValues, null, null)
            }

            return true
        }
        return false
    }

    // 显示保存对话框
    fun showSaveDialog() {
        // saveImage runs only from the Save button; the Cancel button has no listener, so it just
        // closes the dialog.
        AlertDialog.Builder(this)
            .setTitle("保存图片")
            .setMessage("是否将图片保存到相册？")
            .setPositiveButton("保存") { _, _ ->
                saveImage()
            }
            .setNegativeButton("取消", null)
            .show()
    }

}
