/*
 * Collects a feedback form made of name, phone, question text, a category from a fixed spinner
 * list, a reply checkbox and an optional picture. PhotoUploadManager handles picking and uploading
 * the picture. The activity forwards its activity-result and permission-result callbacks to that
 * manager. A successful upload stores the returned url in imageUrl and shows the picture in the
 * upload button. submit checks the text fields in a fixed order and stops at the first failure
 * with a toast. If every check passes, it shows a confirmation whose wording depends on imageUrl,
 * then closes the screen.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityCustomerServiceBinding
import com.bralalor.util.CommonUtils
import com.bralalor.util.ImageUploadRepository
import com.bralalor.util.PhotoUploadManager
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseActivity
import com.my365.http.HttpManager
import com.my365.http.bean.ImageDate
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class CustomerServiceActivity : BaseActivity<VoidViewModel, ActivityCustomerServiceBinding>(R.layout.activity_customer_service) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
    }

    /**
     * Assigned in initView, and both forwarded result callbacks dereference it, so they rely on
     * initView having run first.
     */
    private lateinit var photoUploadManager: PhotoUploadManager
    /**
     * Stays null until an upload succeeds, and each later success overwrites it. submit only tests
     * it for null to choose its confirmation text.
     */
    private var imageUrl: String? = null

    // 下拉框选项
    private val options = arrayOf("意见", "建议", "APP使用问题提交", "投诉广告", "其它")

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImmersionBar.with(this).init()
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)

        // 设置返回按钮点击事件
        binding.titleBar.setOnBackClickListener {
            finish()
        }

        // 初始化图片上传管理器
        val imageUploadRepository = ImageUploadRepository(HttpManager.api)
        photoUploadManager = PhotoUploadManager(this, imageUploadRepository)

        // 初始化下拉框
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, options)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The spinner lists options in array order, so its selected item starts as the first
        // entry.
        binding.spinnerType.adapter = adapter

        // 上传图片按钮点击事件
        binding.ivUpload.setOnClickListener {
            photoUploadManager.pickImage()
        }

        // 提交按钮点击事件
        binding.btnSubmit.setOnClickListener {
            submit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new callback object is built for every activity result, and it acts only when the
        // manager invokes one of its methods.
        photoUploadManager.onActivityResult(requestCode, resultCode, data, object : PhotoUploadManager.UploadCallback {
            override fun onSuccess(imageDate: ImageDate) {
                imageUrl = imageDate.url
                // Clearing the padding lets the uploaded picture fill the whole button instead of
                // sitting inset like the upload icon.
                binding.ivUpload.setPadding(0, 0, 0, 0)
                com.bumptech.glide.Glide.with(this@CustomerServiceActivity)
                    .load(CommonUtils.toAbsoluteUrl(imageDate.url.orEmpty()))
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .centerCrop()
                    .into(binding.ivUpload)
                ToastUtil.toast("图片上传成功")
            }

            override fun onError(message: String) {
                ToastUtil.toast("图片上传失败：$message")
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        photoUploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun submit() {
        // Each field is trimmed first, so input made only of spaces counts as empty in the checks
        // below.
        val name = binding.etName.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        val question = binding.etQuestion.text.toString().trim()

        // 参数检查
        if (name.isEmpty()) {
            ToastUtil.toast("请输入姓名")
            return
        }

        if (phone.isEmpty()) {
            ToastUtil.toast("请输入联系电话")
            return
        }

        // Only the length is compared, so a 10-character entry is rejected and the characters
        // themselves are not inspected.
        if (phone.length != 11) {
            ToastUtil.toast("请输入正确的手机号")
            return
        }

        if (question.isEmpty()) {
            ToastUtil.toast("请输入问题内容")
            return
        }

        val updateReply = binding.cbUpdateReply.isChecked
        val type = binding.spinnerType.selectedItem.toString()

        // 根据是否上传了图片显示不同的提示信息
        val message = if (imageUrl != null) {
            "提交成功（含图片），客服将尽快联系您"
        } else {
            "提交成功，客服将尽快联系您"
        }
        ToastUtil.toast(message)
        finish()
    }
}
