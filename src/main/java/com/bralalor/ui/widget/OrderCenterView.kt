/*
 * Inflates the order-center layout into this LinearLayout and offers two calls. setNum shows or
 * hides five count badges based on an OrderNum. setOnOrderItemClickListener sends taps on six
 * views to a single callback as an integer code. The two calls can be made in any order after
 * construction. Each view holds one click listener, so calling setOnOrderItemClickListener again
 * replaces every earlier handler.
 */
package com.bralalor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bralalor.databinding.LayoutOrderCenterBinding
import com.my365.http.bean.OrderNum

class OrderCenterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view. Property initializers run before the init block, so binding already exists when init
     * wires the listeners.
     */
    private val binding: LayoutOrderCenterBinding =
        LayoutOrderCenterBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // 默认点击不做处理，由 setOnOrderItemClickListener 设置实际回调
        binding.text1.setOnClickListener  { }

        binding.layout3.setOnClickListener{ }
        binding.layout5.setOnClickListener{ }
        binding.layout4.setOnClickListener{ }
        binding.layout2.setOnClickListener{ }
        binding.layout1.setOnClickListener{ }
    }

    // 接受封装好的 OrderNum 数据类，数量大于 0 时显示角标
    fun setNum(numData: OrderNum) {
        // 待支付数量
        if (numData.wait_pay > 0) {

            // Every badge follows the same rule: a count of zero or less uses GONE, so the badge
            // takes no space. For example, wait_pay = 3 shows "3", while wait_pay = 0 hides text2.
            // The count is turned into text through a string template.
            binding.text2.visibility = VISIBLE
            binding.text2.text = "${numData.wait_pay}"
        } else {
            binding.text2.visibility = GONE
        }

        // 待发货数量
        if (numData.wait_shipping > 0) {
            binding.text3.visibility = VISIBLE
            binding.text3.text = "${numData.wait_shipping}"
        } else {
            binding.text3.visibility = GONE
        }

        // 待收货数量
        if (numData.wait_take > 0) {
            binding.text4.visibility = VISIBLE
            binding.text4.text = "${numData.wait_take}"
        } else {
            binding.text4.visibility = GONE
        }

        // 待评价数量
        if (numData.evaluate > 0) {
            binding.text5.visibility = VISIBLE
            binding.text5.text = "${numData.evaluate}"
        } else {
            binding.text5.visibility = GONE
        }


        // 退款单数量
        if (numData.refund > 0) {
            binding.text6.visibility = VISIBLE
            binding.text6.text = "${numData.refund}"
        } else {
            binding.text6.visibility = GONE
        }
    }

    // 点击回调接口（传递对应值：0、1、2、3、5、100）
    fun setOnOrderItemClickListener(listener: (Int) -> Unit) {


        // 待支付
        binding.layout3.setOnClickListener { listener(1) }
        // 待发货
        binding.layout5.setOnClickListener { listener(2) }
        // 待收货
        binding.layout4.setOnClickListener { listener(3) }
        // 退款单
        binding.layout2.setOnClickListener { listener(5) }
        // 查看全部订单
        binding.layout1.setOnClickListener { listener(100) }
        // 整体订单（全部）
        binding.text1.setOnClickListener { listener(0) }
    }
}
