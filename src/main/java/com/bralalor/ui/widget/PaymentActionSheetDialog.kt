/*
 * A bottom-sheet dialog for paying an order. It shows the amount and order number, lets the user
 * pick one of three payment options, and reports the chosen action through the three constructor
 * callbacks. onCreate sets the content view and binds the lateinit views in bindViews. It then
 * applies the default alipay selection and wires the listeners, because both of those steps read
 * the bound fields. selectedPayMethod is the state shared between the option rows and the pay
 * button. Every action button passes amountNum to its callback and then dismisses the dialog.
 */
package com.bralalor.ui.widget

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bralalor.R
import com.bralalor.ui.RechargeActivity
import com.bralalor.util.CommonUtils
import com.bralalor.util.ImageSaveUtil
import activity.ActivityStack
import com.my365.util.ToastUtil

/**
 * amountNum acts as the order number: it is shown in tvOrderNo, copied on tap, and passed to every
 * callback. amount and balance stay strings and are handed to calcRangeDifference when topping up.
 */
class PaymentActionSheetDialog(
    activity: Activity,
    private val amount: String,
    private val amountNum: String,
    private val balance: String,
    private val onUpload: (String) -> Unit,
    private val payCheck: (String, String) -> Unit,
    private val back: (String) -> Unit
) : Dialog(activity) {

    // 控件声明
    private lateinit var llZfb: LinearLayout
    /**
     * Every lateinit view is assigned in bindViews. Reading one before onCreate reaches bindViews
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var llBalance: LinearLayout
    private lateinit var llPayment: LinearLayout
    private lateinit var tvZfbCheck: TextView
    private lateinit var tvBalanceCheck: TextView
    private lateinit var tvPaymentCheck: TextView
    private lateinit var llPaymentDetail: LinearLayout
    private lateinit var btnUpload: Button
    private lateinit var btnPay: Button
    private lateinit var llMyBalance: LinearLayout
    private lateinit var tvBack: TextView
    private lateinit var btnBalance: Button
    private lateinit var tvBalance: TextView
    /**
     * Read by btnPay when it calls payCheck. The alipay and balance rows set it to "alipay" or
     * "balancepay". The remittance row leaves it unchanged.
     */
    var selectedPayMethod="alipay";
    /**
     * 更新支付选项选中状态（实现单选效果）
     * @param zfbChecked 支付宝选中
     * @param balanceChecked 余额支付选中
     * @param paymentChecked 汇款支付选中
     */
    private fun updatePaymentSelection(
        zfbChecked: Boolean,
        balanceChecked: Boolean,
        paymentChecked: Boolean
    ) {
        // 1. 更新选中图标显隐
        tvZfbCheck.visibility = if (zfbChecked) View.VISIBLE else View.INVISIBLE
        tvBalanceCheck.visibility = if (balanceChecked) View.VISIBLE else View.INVISIBLE
        tvPaymentCheck.visibility = if (paymentChecked) View.VISIBLE else View.INVISIBLE

        // 2. 汇款支付专属：控制详情面板 + 按钮显隐
        llPaymentDetail.visibility = if (paymentChecked) View.VISIBLE else View.GONE
        // Remittance swaps the action buttons: btnUpload shows and btnPay hides. For any
        // selection, exactly one of the two buttons is visible.
        btnUpload.visibility = if (paymentChecked) View.VISIBLE else View.GONE
        btnPay.visibility = if (paymentChecked) View.GONE else View.VISIBLE

        // 3. 余额支付专属：显示余额信息
        llMyBalance.visibility = if (balanceChecked) View.VISIBLE else View.GONE
    }

    // ==================== 生命周期方法 ====================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment_action_sheet)

        // 窗口适配配置
        window?.apply {
            // Anchors the sheet to the bottom at full width. The transparent drawable replaces the
            // default window background behind the layout.
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(
                ContextCompat.getDrawable(context, android.R.color.transparent)
            )
        }
        // The yuan sign is prefixed, and amount is shown exactly as passed, with no number
        // formatting.
        findViewById<TextView>(R.id.tvAmount).text = "￥$amount"

        findViewById<TextView>(R.id.tvOrderNo).text = amountNum

        // Tapping the order number copies amountNum to the clipboard.
        findViewById<TextView>(R.id.tvOrderNo).setOnClickListener{
            copyOrderNo(amountNum)
        }
        // 初始化核心逻辑
        bindViews()//绑定ID
        // Must come after bindViews because it writes the bound fields. It starts with alipay
        // checked, matching the initial value of selectedPayMethod.
        updatePaymentSelection(true, false, false)//更新选择布局
        setupClickListeners() // 设置点击事件
        // Icon paths are turned into full URLs by CommonUtils.toAbsoluteUrl, and Glide loads each
        // one asynchronously into its ImageView.
        Glide.with(context).load(CommonUtils.toAbsoluteUrl("static/resource/icon/pay_icon/alipay.png"))
            .into(findViewById<ImageView>(R.id.ivAlipay))

        Glide.with(context).load(CommonUtils.toAbsoluteUrl("static/resource/icon/pay_icon/offlinepay.png"))
            .into(findViewById<ImageView>(R.id.ivOfflinePay))

        Glide.with(context).load(CommonUtils.toAbsoluteUrl("static/resource/icon/pay_icon/balancepay.png"))
            .into(findViewById<ImageView>(R.id.ivBalancePay))

        // The long-press handler reads ivQrCode's drawable when the press happens, not at
        // registration time.
        initQrCodeSave()//二维码长按保存
    }
    /**
     * The new plain-text clip replaces whatever was previously on the primary clipboard.
     */
    private fun copyOrderNo(textToCopy: String) {
        // 兼容API 级别差异：API 33+（Android 13+）按类型获取剪贴板服务
        val clipboard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+：通过 ClipboardManager 类获取
            getContext().getSystemService(ClipboardManager::class.java)
        } else {
            // 低版本：通过服务名获取剪贴板
            getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

        // （核心）创建剪贴板数据并设置到剪贴板
        val clip = ClipData.newPlainText("订单号", textToCopy)
        clipboard.setPrimaryClip(clip)

        // 提示用户复制成功
        ToastUtil.toast("复制成功")
    }


    /**
     * 初始化二维码长按保存功能
     * 注意：需在ViewCreated/OnCreate之后调用（确保UI控件已初始化）
     */
    private fun initQrCodeSave() {
        val qrCode = findViewById<ImageView>(R.id.ivQrCode)
        // Only a BitmapDrawable can be saved. Any other drawable, or a null one, falls through to
        // the retry branch.
        qrCode.setOnLongClickListener {
            // 获取当前显示的二维码Bitmap
            val qrBitmap = qrCode.drawable as? BitmapDrawable
            qrBitmap?.bitmap?.let { bitmap ->
                val currentActivity = ActivityStack.activities.lastOrNull()
                // Saving uses the top activity from ActivityStack, not the dialog's context. If
                // there is none, a toast is shown and the press is consumed without saving.
                if (currentActivity == null) {
                    ToastUtil.toast("无法获取页面上下文，保存失败")
                    return@setOnLongClickListener true
                }
                // 生成带时间戳的唯一文件名（避免重复）
                val fileName = "qr_code_${System.currentTimeMillis()}"

                // 执行保存
                ImageSaveUtil.checkPermissionAndSave(
                    context = currentActivity,
                    bitmap = bitmap,
                    imageName = fileName,
                    mimeType = "image/png", // 二维码使用PNG（无损）
                    onSuccess = { ToastUtil.toast("保存成功") },
                    onFailure = { error ->
                        ToastUtil.toast("保存失败：$error")
                        Log.e("SaveImageError", error)
                    }
                )
            } ?: run {
                // 二维码Bitmap未加载完成时的兜底
                ToastUtil.toast("图片未加载完成，请稍后长按重试")
                // 重新加载二维码
                loadQrCode(qrCode)
            }
            // Every branch returns true, so a long press is never also handled as a click.
            true // true：消费长按事件
        }
    }

    /**
     * 绑定所有控件
     */
    private fun bindViews() {
        // 支付选项布局
        llZfb = findViewById(R.id.llZfb)
        llBalance = findViewById(R.id.llBalance)
        llPayment = findViewById(R.id.llPayment)
        // 选中状态图标
        tvZfbCheck = findViewById(R.id.tvZfbCheck)
        tvBalanceCheck = findViewById(R.id.tvBalanceCheck)
        tvPaymentCheck = findViewById(R.id.tvPaymentCheck)
        // 汇款支付专属控件
        llPaymentDetail = findViewById(R.id.llPaymentDetail)
        btnUpload = findViewById(R.id.btnUpload)
        // 通用按钮
        btnPay = findViewById(R.id.btnPay)
        tvBack = findViewById(R.id.tvBack)
        // 余额支付专属控件
        llMyBalance = findViewById(R.id.llMyBalance)
        tvBalance = findViewById(R.id.tvBalance)
        btnBalance = findViewById(R.id.btnBalance)
    }  /**
     * 加载支付二维码
     */
    private fun loadQrCode(ivQrCode: ImageView) {

        "你的二维码图片 URL"?.takeIf { it.isNotEmpty() }?.let { qrUrl ->
            Glide.with(ivQrCode.context)
                .asBitmap() // 转Bitmap，方便后续保存
                .load(qrUrl)
                .into(ivQrCode)
        }
    }


    /**
     * 设置所有控件的点击事件（解耦View创建与事件处理）
     */
    private fun setupClickListeners() {
        // 支付方式切换事件
        llZfb.setOnClickListener {
            // Each option row calls updatePaymentSelection with exactly one flag set to true. This
            // keeps the three check marks and their panels mutually exclusive.
            updatePaymentSelection(true, false, false)
            selectedPayMethod="alipay";
        }
        llBalance.setOnClickListener {
            updatePaymentSelection(false, true, false)
            selectedPayMethod="balancepay";
        }
        llPayment.setOnClickListener {
            // This row only changes visibility. Payment then goes through btnUpload, which does
            // not read selectedPayMethod.
            updatePaymentSelection(false, false, true)
        }
        // 功能按钮事件
        btnUpload.setOnClickListener {
            // The dialog closes right after the upload handler returns.
            onUpload(amountNum)
            this@PaymentActionSheetDialog.dismiss()
        }
        btnPay.setOnClickListener {
            // payCheck receives the order number and the current method string. For example, after
            // tapping the balance row it is called with (amountNum, "balancepay").
            payCheck(amountNum,selectedPayMethod)
            this@PaymentActionSheetDialog.dismiss()
        }
        tvBack.setOnClickListener {
            // Back reports the order number before the dialog closes.
            back(amountNum)

            this@PaymentActionSheetDialog.dismiss()
        }
        btnBalance.setOnClickListener {
            back(amountNum)
            // Recharge path: it calls back first, then starts RechargeActivity with the difference
            // that CommonUtils.calcRangeDifference computes from amount and balance, turned into a
            // string.
            RechargeActivity.startWithDifference(context,"${CommonUtils.calcRangeDifference(amount,balance) }")
            this@PaymentActionSheetDialog.dismiss()
        }
        // 初始化余额展示
        tvBalance.text = "当前可用余额：$balance 元"
    }


}
