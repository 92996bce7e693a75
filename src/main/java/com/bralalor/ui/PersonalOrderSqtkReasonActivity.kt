/*
 * Collects a refund request for one order. The order and a refund type arrive as Intent extras.
 * The reason comes from a dialog that the view model's reason list fills. Photos are uploaded
 * through PhotoUploadManager, and the URLs they return are kept in selectedImages. Submit bundles
 * all of these into a RefundInfo for the view model, and the message it sends back is shown before
 * the screen closes.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalOrderSqtkReasonBinding
import com.bralalor.ui.widget.ImagePickerLayout
import com.bralalor.ui.widget.ImagePreviewDialog
import com.bralalor.ui.widget.RefundReasonDialog
import com.bralalor.util.CommonUtils
import com.bralalor.util.ImageUploadRepository
import com.bralalor.util.PhotoUploadManager
import com.bralalor.viewmodel.PersonalOrderSqtkReasonViewModel
import com.my365.base.BaseActivity
import com.my365.http.HttpManager
import com.my365.http.bean.ImageDate
import com.my365.http.bean.Order
import com.my365.http.bean.RefundInfo
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class PersonalOrderSqtkReasonActivity :
    BaseActivity<PersonalOrderSqtkReasonViewModel, ActivityPersonalOrderSqtkReasonBinding>(R.layout.activity_personal_order_sqtk_reason),
    ImagePickerLayout.OnImagePickerActionListener {

    /**
     * Assigned in initView. onAddClick, onActivityResult and onRequestPermissionsResult all use
     * it, so none of them may run before initView.
     */
    lateinit var photoUploadManager: PhotoUploadManager

    /**
     * Holds the URLs exactly as the upload returned them, in picker order. They are made absolute
     * only for display and preview, and this list is passed to RefundInfo on submit.
     */
    val selectedImages = mutableListOf<String>()
    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Each reasonData emission opens a new dialog with the reasons it carries and preselects
        // the text shown now. A choice is echoed in a toast and written to tvReason, which submit
        // reads later.
        mViewModel.reasonData.observe(this) {
            RefundReasonDialog(this, { selectedReason ->
                Toast.makeText(this, "您选择的退款原因是：$selectedReason", Toast.LENGTH_SHORT).show()
                binding.tvReason.text = selectedReason
            }, binding.tvReason.text.toString(), it).show()
        }
        // Any message from the view model is toasted and then ends the activity.
        mViewModel.messageData.observe(this) {
            ToastUtil.toast(it)
            finish()
        }
    }

    override fun onImagePreview(position: Int) {
        val previewDialog = ImagePreviewDialog(this)
        previewDialog.loadImage(CommonUtils.toAbsoluteUrl(selectedImages[position])) // 加载你的图片
        previewDialog.show()
    }

    override fun onImageDelete(position: Int) {
        // Positions past the end of the list are ignored instead of throwing.
        if (position < selectedImages.size) {
            selectedImages.removeAt(position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this@PersonalOrderSqtkReasonActivity)
            .init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        // API 33 added the typed getSerializableExtra. Older versions use the deprecated form,
        // where as? yields null if the extra is missing or is not an Order.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_ORDER_SQTK_REASON_STATUS", Order::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("EXTRA_ORDER_SQTK_REASON_STATUS") as? Order
        }
        // Falls back to 0 when the caller gave no refund_type.
        val refundType = intent.getIntExtra("refund_type", 0)

        val repository = ImageUploadRepository(HttpManager.api)
        photoUploadManager = PhotoUploadManager(this, repository)
        binding.tvRefundAmount.text = "￥${order?.goodsMoney}"
        binding.imagePicker.setOnImagePickerActionListener(this)
        binding.layoutReason.setOnClickListener {
            mViewModel.loadReturnReasons()
        }
        // The reason and description are read at click time, so the latest dialog choice and typed
        // text are sent.
        binding.btnSubmit.setOnClickListener {
            mViewModel.updateReturnReason(
                RefundInfo(
                    "${order?.orderId}",
                    "${order?.orderId}",
                    refundType,
                    "${order?.goodsMoney}",
                    binding.tvReason.text.toString(),
                    binding.etDescription.text.toString(),
                    selectedImages
                )
            )
        }
    }

    override fun onAddClick() {
        photoUploadManager.showPhotoOptions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        photoUploadManager.onActivityResult(requestCode, resultCode, data, object : PhotoUploadManager.UploadCallback {
            override fun onSuccess(imageDate: ImageDate) {
                // 处理上传成功
                selectedImages.add(imageDate.url ?: "")
                // The new URL was just appended, so its slot is the last index. For example, with
                // two images already kept, the third lands at index 2, which keeps picker slots
                // aligned with selectedImages.
                val index = selectedImages.size - 1
                binding.imagePicker.setImageAt(index, CommonUtils.toAbsoluteUrl(imageDate.url ?: ""))
            }

            override fun onError(message: String) {
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are passed on to the manager after the default handling.
        photoUploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * The extra keys written here must match the ones initView reads.
         */
        fun start(order: Order, type: Int, context: Context) {
            context.startActivity(Intent(context, PersonalOrderSqtkReasonActivity::class.java).apply {
                putExtra("EXTRA_ORDER_SQTK_REASON_STATUS", order)
                putExtra("refund_type", type)
            })
        }
    }
}
