/*
 * Shows the detail page of one personal order and runs its payment steps. initView reads the order
 * id from the launching intent, asks the view model to load it, and sets up the goods list.
 * afterViewModelInit observes the view model: each non-null order fills status, delivery, address,
 * amounts, voucher image and goods, and rebinds the button listeners. Paying opens
 * PaymentActionSheetDialog, which either starts a voucher photo upload through photoUploadManager
 * or calls mViewModel.pay. Alipay and balance results both reload the order using the shared
 * orderId field, and onResume reloads the user so balance, which gates the pay button, stays
 * current.
 */
package com.bralalor.ui

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalOrderDetailBinding
import com.bralalor.ui.adapter.PersonalOrderDTO
import com.bralalor.ui.adapter.PersonalOrderHolder
import com.bralalor.ui.widget.PaymentActionSheetDialog
import com.bralalor.util.AlipayUtils
import com.my365.util.UiUtil
import com.bralalor.util.CommonUtils
import com.bralalor.util.ImageSaveUtil
import com.bralalor.util.ImageUploadRepository
import com.bralalor.util.PhotoUploadManager
import com.bralalor.viewmodel.PersonalOrderViewDetailModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.HttpManager
import com.my365.http.bean.ImageDate
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.VoucherData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class PersonalOrderDetailActivity :
    BaseActivity<PersonalOrderViewDetailModel, ActivityPersonalOrderDetailBinding>(R.layout.activity_personal_order_detail) {
    /**
     * Assigned in initView; the order observer calls data and update on it, so it must be set
     * before the first order reaches that observer.
     */
    private lateinit var adapter: BaseAdapter
    /**
     * Built in initView from this activity and imageUploadRepository; it gets the forwarded
     * activity-result and permission callbacks below.
     */
    lateinit var photoUploadManager: PhotoUploadManager
    /**
     * Reused buffer that is cleared and refilled from orderGoods on each order emission.
     */
    private val dtoList = mutableListOf<PersonalOrderDTO>()
    /**
     * Starts as "0" and is overwritten by the dialog callbacks with the id they receive;
     * onActivityResult builds VoucherData from it, and the payment-success handlers reload the
     * order with it.
     */
    var orderId = "0";
    private val imageUploadRepository = ImageUploadRepository(HttpManager.api)
    /**
     * Stays empty until the user LiveData emits, and a null balance also maps to empty; while it
     * is empty, tapping the pay button does nothing.
     */
    private var balance: String = "";


    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.user.observe(this) {
            balance = it.balance ?: ""
        }
        // Any message is shown and then closes the page, so this is an exit path, not just a
        // notice.
        mViewModel.message.observe(this) {
            ToastUtil.toast(it)
            finish()
        }
        mViewModel.order.observe(this) {
            it?.let { order ->
                Log.d("OrderDetailUI", "===== 开始更新UI =====")
                Log.d("OrderDetailUI", "订单号: ${order.orderNo}")

                // The status string is parsed with toInt, so it must be numeric; a null status
                // skips updateStatus and leaves the views from the previous state.
                order.status?.let { status ->
                    updateStatus(status.toInt())
                }

                Log.d("OrderDetailUI", "===== 物流信息 =====")
                Log.d("OrderDetailUI", "order_delivery 数组长度: ${order.orderDelivery?.size}")

                // 安全地获取第一个物流信息
                val firstDelivery = order.orderDelivery?.firstOrNull()

                // Only the first delivery entry is shown; a null or empty list clears both fields
                // so values from an earlier emission do not stay on screen.
                if (firstDelivery != null) {
                    val number = firstDelivery.expressNumber
                    val company = firstDelivery.expressCompanyName

                    Log.d("OrderDetailUI", "物流单号: $number")
                    Log.d("OrderDetailUI", "物流公司: $company")

                    binding.tvExpressNumber.setText(number)
                    binding.tvExpressCompany.setText(company)
                } else {
                    Log.w("OrderDetailUI", "order_delivery 数组为空，清空显示")
                    binding.tvExpressNumber.setText("")
                    binding.tvExpressCompany.setText("")
                }

                // A null orderGoods leaves dtoList empty, so the goods list is emptied too.
                dtoList.clear()
                order.orderGoods?.forEach {
                    val dto = PersonalOrderDTO(it)
                    dtoList.add(dto)
                }
                adapter.data.clear()
                adapter.update(dtoList)

                // The address block is hidden only when name, mobile and full address are all null
                // or empty; any one present shows it, with name and mobile joined with no
                // separator.
                if (order.takerName.isNullOrEmpty()&&order.takerMobile.isNullOrEmpty()&&order.takerFullAddress.isNullOrEmpty()) {
                    binding.layoutAddress.visibility= View.GONE
                } else {
                    binding.layoutAddress.visibility= View.VISIBLE
                    binding.tvTakerNameMobile.text= order.takerName+order.takerMobile
                    binding.tvTakerAddress.text=order.takerFullAddress
                }

                binding.tvOrderNo.setText(order.orderNo)
                binding.tvCreateTime.setText(order.createTime)
                binding.tvDeliveryType.setText(order.deliveryTypeName)

                // Amounts are shown exactly as the server sends them, with only the ￥ prefix
                // added.
                binding.tvGoodsMoney.setText("￥" + order.goodsMoney)//商品总金额
                binding.tvDeliveryMoney.setText("-￥" + order.discountMoney)//优惠金额
                binding.tvDeliveryMoney.setText("￥" + order.deliveryMoney)//运费
                binding.tvPayMoney.setText("￥" + order.orderMoney)//实付金额

                // The voucher block is shown only for a non-empty voucher path, which
                // CommonUtils.toAbsoluteUrl turns into a full URL before loading.
                if (!order.voucher?.voucher.isNullOrEmpty()) {
                    binding.layoutVoucher.visibility= View.VISIBLE
                    // Glide cannot start a load for an activity that is destroyed, so the load is
                    // skipped once the page is finishing or destroyed.
                    if (!isFinishing && !isDestroyed) {
                        Glide.with(this)
                            .load(order.voucher?.voucher?.let { voucher -> CommonUtils.toAbsoluteUrl(voucher) })
                            .apply(
                                RequestOptions()
                                    .transform(
                                        RoundedCorners(
                                            UiUtil.dp2px(
                                                8f
                                            )
                                        )
                                    ) // 核心圆角处理
                                    .placeholder(R.drawable.ic_image_placeholder) // 占位图
                                    .error(R.drawable.ic_image_placeholder)       // 错误图
                            )
                            .into(binding.ivVoucher)
                    }
                } else {
                    binding.layoutVoucher.visibility= View.GONE
                }

                // These listeners are set again on every emission; setOnClickListener replaces the
                // old one, so the lambdas always use the latest order.
                binding.tvOrderNo.setOnClickListener {
                    copyToClipboard(binding.tvOrderNo.text.toString(), this)
                }
                binding.tvCopy.setOnClickListener {
                    copyToClipboard(binding.tvOrderNo.text.toString(), this)
                }

                binding.btnRefund.setOnClickListener {
                    // Refund opens PersonalOrderSqtkActivity with the whole order object, not only
                    // its id.
                    PersonalOrderSqtkActivity.start(order, this)
                }
                binding.btnConfirmReceipt.setOnClickListener {
                    // The id is turned into a string by joining it to "", matching the String
                    // argument confirmReceipt takes.
                    mViewModel.confirmReceipt("" + order.orderId)
                }
                binding.btnPay.setOnClickListener {
                    if (balance.isNotEmpty()) {
                        // The amount comes from the shown pay text with ￥ removed, for example
                        // "￥99.00" gives "99.00", so it follows what is displayed, not a raw
                        // field.
                        PaymentActionSheetDialog(
                            this,
                            binding.tvPayMoney.text.toString().replace("￥", ""),
                            "" + order.orderId,
                            balance,
                            { id ->
                                orderId = id
                                // Records the id and opens the photo picker; the picked image
                                // comes back through onActivityResult, which uploads it and sends
                                // it as the voucher for this id.
                                photoUploadManager.showPhotoOptions()
                            },
                            { id, type ->
                                orderId = id
                                // Online payment records the id first so the success handlers can
                                // reload this order; the result comes back through alipayData or
                                // balancePayData.
                                mViewModel.pay(
                                    PaymentTradeInfo(
                                        "shop",
                                        id,
                                        type,
                                        ""
                                    )
                                )
                            },
                            {
                            }
                        )
                            .show()
                    }
                }
            }
        }
        mViewModel.alipayData.observe(this) {
            // The value is forced non-null, so a null emission throws here; success shows the
            // result text and reloads the order with the orderId set in the dialog.
            AlipayUtils.pay(this, it!!, object : AlipayUtils.PayCallback {
                override fun onSuccess(
                    resultInfo: String,
                    resultStatus: String
                ) {
                    ToastUtil.toast(resultInfo)
                    mViewModel.getOrderInfo(orderId)
                }

                // Pending and error only show a toast and do not reload, so the status on screen
                // stays as before.
                override fun onPending(message: String) {
                    ToastUtil.toast(message)
                }

                override fun onError(message: String) {
                    ToastUtil.toast("支付失败")
                }
            })
        }
        // 支付成功
        mViewModel.balancePayData.observe(this) {
            // Balance payment has no pending state; any emission counts as success and reloads the
            // order.
            ToastUtil.toast("支付成功")
            mViewModel.getOrderInfo(orderId)
        }
        // The emitted value is not used; any emission shows the same fixed confirmation dialog.
        mViewModel.voucherMessage.observe(this) {
            AlertDialog.Builder(this)
                .setMessage("您已成功上传支付凭证，请在订单详情页查看已上传凭证。我们会尽快核实并安排发货，感谢您的支持.")
                .setPositiveButton("确认") { d, _ ->
                    d.dismiss()
                }
                .create().show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // ImmersionBar is set up first, and only then is the title bar padded below the status bar
        // and the status bar icons turned dark.
        ImmersionBar.with(this).init()
        //修改状态栏
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        binding.topBar.setup()
        photoUploadManager = PhotoUploadManager(this, imageUploadRepository)
        // On API 33 and up the typed getSerializableExtra is used; older versions cast with as?,
        // so a non-String extra becomes null.
        val orderIdExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_ORDER_ID, String::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_ORDER_ID) as? String
        }
        // With no id, no load is started and the page stays empty.
        if (!orderIdExtra.isNullOrEmpty()) {
            mViewModel.getOrderInfo(orderIdExtra)
        }

        adapter = BaseAdapter(
            this,
            listOf(
                DtoStyle(
                    PersonalOrderDTO::class,
                    R.layout.item_personal_order,
                    PersonalOrderHolder::class
                )
            )
        )
        binding.rvGoods.adapter = adapter
        //创建默认的线性LayoutManager
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
    }

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        /**
         * The id is stored as a String extra, which is Serializable, so initView can read it back
         * through getSerializableExtra.
         */
        fun start(orderId: String, context: Context) {
            val intent = Intent(context, PersonalOrderDetailActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handed to photoUploadManager, which calls back with the uploaded image; its
        // URL and the current orderId go to updateVoucher, whose reply shows the voucherMessage
        // dialog.
        photoUploadManager.onActivityResult(requestCode, resultCode, data, object :
            PhotoUploadManager.UploadCallback {
            override fun onSuccess(imageDate: ImageDate) {
                mViewModel.updateVoucher(VoucherData(orderId, imageDate.url))
            }

            override fun onError(message: String) {
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result goes to photoUploadManager first, before the image-save request
        // is handled.
        photoUploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 专门处理保存图片的权限回调
        if (requestCode == 100) {
            // An empty grantResults, as when the request is cancelled, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageSaveUtil.resumePendingSave()
            } else {
                ImageSaveUtil.onPermissionDenied()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloading the user on each resume refreshes balance, for example after the user returns
        // from paying elsewhere.
        mViewModel.loadUser()
    }

    /**
     * 复制文本到剪贴板
     */
    private fun copyToClipboard(text: String, context: Context) {
        // API 33 and up use the typed getSystemService; older versions cast the untyped service.
        val clipboard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(ClipboardManager::class.java)
        } else {
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        val clip = ClipData.newPlainText("订单号", text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.toast("复制成功")
    }

    /**
     * Maps the numeric order status to a label and button visibility, with the same icon in every
     * branch. Refund shows for 2, 3 and 5, and confirm receipt shows only for 3. Pay is shown only
     * by 1 and hidden by 2 to 5, while -1 and unknown codes leave it as it was.
     */
    fun updateStatus(status: Int) {
        when (status) {
            -1 -> {
                // 已关闭
                binding.tvStatus.text= "已关闭"
                binding.ivStatus.setImageResource(R.drawable.ic_order_status)
                binding.btnRefund.visibility= View.GONE
                binding.btnConfirmReceipt.visibility= View.GONE
            }
            1 -> {
                // 待付款
                binding.tvStatus.text= "待支付"
                binding.ivStatus.setImageResource(R.drawable.ic_order_status)
                binding.btnRefund.visibility= View.GONE
                binding.btnConfirmReceipt.visibility= View.GONE
                binding.btnPay.visibility= View.VISIBLE
            }
            2 -> {
                // 待发货
                binding.tvStatus.text= "待发货"
                binding.ivStatus.setImageResource(R.drawable.ic_order_status)
                binding.btnRefund.visibility= View.VISIBLE
                binding.btnConfirmReceipt.visibility= View.GONE
                binding.btnPay.visibility= View.GONE
            }
            3 -> {
                // 待收货
                binding.tvStatus.text= "待收货"
                binding.ivStatus.setImageResource(R.drawable.ic_order_status)
                binding.btnRefund.visibility= View.VISIBLE
                binding.btnConfirmReceipt.visibility= View.VISIBLE
                binding.btnPay.visibility= View.GONE
            }
            4 -> {
                // 售后退款中
                binding.tvStatus.text= "售后退款"
                binding.ivStatus.setImageResource(R.drawable.ic_order_status)
                binding.btnRefund.visibility= View.GONE
                binding.btnConfirmReceipt.visibility= View.GONE
                binding.btnPay.visibility= View.GONE
            }
            5 -> {
                // 已完成
                binding.tvStatus.text= "已完成"
                binding.ivStatus.setImageResource(R.drawable.ic_order_status)
                binding.btnRefund.visibility= View.VISIBLE
                binding.btnConfirmReceipt.visibility= View.GONE
                binding.btnPay.visibility= View.GONE
            }
            else -> {
                // 未定义状态
                binding.tvStatus.text= "未知状态"
                binding.ivStatus.setImageResource(R.drawable.ic_order_status)
                binding.btnRefund.visibility= View.GONE
                binding.btnConfirmReceipt.visibility= View.GONE
            }
        }
    }
}
