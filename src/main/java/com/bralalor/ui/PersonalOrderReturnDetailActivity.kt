/*
 * Shows the details of one refund request, which the caller passes as a serialized RefundData
 * extra through start. initView reads the extra, then fills the status, goods, amount and reason
 * views from it. An actual-refund row is shown only for statuses 7 and 8. A button opens the
 * negotiation list for the refund number.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalOrderReturnDetailBinding
import com.my365.util.UiUtil
import com.bralalor.util.CommonUtils
import com.bralalor.viewmodel.PersonalOrderViewDetailModel
import com.my365.base.BaseActivity
import com.my365.http.bean.RefundData
import com.my365.util.StatusBarUtil

class PersonalOrderReturnDetailActivity : BaseActivity<PersonalOrderViewDetailModel, ActivityPersonalOrderReturnDetailBinding>(R.layout.activity_personal_order_return_detail) {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(
            this,
            binding.statusBar
        )
        StatusBarUtil.StatusBarLightMode(this)

        binding.titleBar.setup()
        // API 33 and later use the typed overload; older versions cast with as?, which yields null
        // rather than throwing when the extra is missing or of another type.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_ORDER_RETURN_STATUS, RefundData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_ORDER_RETURN_STATUS) as? RefundData
        }
        binding.tvStatusName.text = data?.status_name

        // 填充商品信息（从orderGoods提取）
        val orderGoods = data?.order_goods
        // takeIf turns an empty path into null, so Glide gets no URL and the view keeps the
        // default image.
        val goodsImage = orderGoods?.goods_image_thumb_small?.takeIf { it.isNotEmpty() }
        val displayGoodsImage = goodsImage?.let { CommonUtils.toAbsoluteUrl(it) }

        val displayGoodsName = orderGoods?.goods_name?.takeIf { it.isNotEmpty() }
        val displaySkuName = orderGoods?.sku_name?.takeIf { it.isNotEmpty() }
        val displayGoodsMoney = orderGoods?.goods_money?.takeIf { it.isNotEmpty() }
        val displayNum = orderGoods?.num?.toInt()
        val displayPrice = orderGoods?.price?.takeIf { it.isNotEmpty() }

        Glide.with(this)
            .load(displayGoodsImage?.let { CommonUtils.toAbsoluteUrl(it) })
            .apply(
                RequestOptions()
                    .transform(RoundedCorners(UiUtil.dp2px(8f)))
                    .placeholder(R.mipmap.default_avatar_minimal) // 占位图
                    .error(R.mipmap.default_avatar_minimal) // 加载失败图
            )
            .into(binding.ivGoodsImage)
        binding.tvGoodsName.text = displayGoodsName
        binding.tvSkuName.text = displaySkuName
        binding.tvGoodsMoney.text = "￥$displayGoodsMoney"
        binding.tvGoodsNum.text = "x$displayNum"

        // 填充金额信息
        binding.tvApplyMoney.text = "￥${data?.apply_money}"

        // 实退金额仅当状态为7或8时显示
        val isRefunded = data?.status == "7" || data?.status == "8"
        if (isRefunded) {
            binding.layoutActualRefund.visibility = View.VISIBLE
            // 显示实退金额
            binding.tvActualRefundMoney.text = "￥${data?.apply_money}" // 实退金额显示为申请金额
        } else {
            binding.layoutActualRefund.visibility = View.GONE
        }

        // 根据refundType显示不同的退款类型文本
        val refundTypeText = when (data?.refund_type) {
            1 -> "仅退款"
            else -> "退货退款"
        }

        // 填充其他信息
        binding.tvRefundType.text = refundTypeText
        binding.tvReason.text = data?.reason
        binding.tvRefundNo.text = data?.order_refund_no
        binding.tvCreateTime.text = data?.create_time
        binding.tvRemark.text = data?.remark
        binding.tvShopReason.text = data?.shop_reason

        //查看详情
        binding.btnNegotiateList.setOnClickListener {
            // The click does nothing when the refund or its number is absent.
            data?.order_refund_no?.let {
                PersonalOrderReturnNegotiateListActivity.start(this, it)
            }

        }
    }

    companion object {
        private const val EXTRA_ORDER_RETURN_STATUS = "EXTRA_ORDER_RETURN_STATUS"

        /**
         * The whole RefundData travels as a Serializable under the key that initView reads back.
         */
        fun start(refundData: RefundData, context: Context) {
            val intent = Intent(context, PersonalOrderReturnDetailActivity::class.java).apply {
                putExtra(EXTRA_ORDER_RETURN_STATUS, refundData) // 传递整个对象
            }
            context.startActivity(intent)
        }
    }
}
