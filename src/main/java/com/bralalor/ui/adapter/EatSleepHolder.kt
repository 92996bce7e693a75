/*
 * Binds a timed ad-reward row from a FanDTO and handles its claim button. setData stores the DTO
 * in currentData, turns the period name into an action title, and shows the interval and MyConst's
 * coin count. It then sets the button state from the claimed flag and the current time. The single
 * click listener is set once in init and reads currentData, so it always acts on the row bound
 * most recently.
 */
package com.bralalor.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralalor.R
import com.bralalor.conts.MyConst
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class EatSleepHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<FanDTO>(itemView, adapter) {

    private val tvTitle: TextView = holderView.findViewById(R.id.tv_title)
    private val tvInterval: TextView = holderView.findViewById(R.id.tv_interval)
    private val tvCoinAmount: TextView = holderView.findViewById(R.id.tv_coin_amount)
    private val btnReceive: TextView = holderView.findViewById(R.id.btn_receive)
    private val divider: View = holderView.findViewById(R.id.divider)

    private var currentData: FanDTO? = null

    init {
        btnReceive.setOnClickListener {
            currentData?.let { dto ->
                val now = System.currentTimeMillis()
                // The window is checked again at click time because the button state was fixed at
                // bind time, and a row bound before endTimeMillis may be clicked after it. Both
                // ends count as inside the window.
                val inTimeRange = now in dto.beginTimeMillis..dto.endTimeMillis
                if (inTimeRange && !dto.isChecked) {
                    dto.clickListener?.onReceiveCoin(dto.adpid, MyConst.getCoinCount(), dto.index)
                }
            }
        }
    }

    override fun setData(data: BaseDto<*>) {
        val dto = data as FanDTO
        currentData = dto

        // 标题: 把时段名换成对应的动作描述
        val mealName = dto.getData()
        // Known period names map to an action phrase, so 午餐 becomes 吃中餐 and the title reads
        // 吃中餐看广告. Any other name is used unchanged.
        val displayTitle = when (mealName) {
            "早餐" -> "吃早餐"
            "吃点水果点心" -> "吃水果点心"
            "午餐" -> "吃中餐"
            "午茶" -> "喝下午茶"
            "晚餐" -> "吃晚餐"
            "夜宵" -> "吃夜宵"
            "午休" -> "睡午觉"
            "夜睡" -> "睡前"
            "喝杯牛奶" -> "喝杯牛奶"
            else -> dto.getData()
        }
        tvTitle.text = "${displayTitle}看广告"

        // interval - 显示区间范围
        tvInterval.text = dto.interval

        // 金币数量
        val amount = MyConst.getCoinCount()
        tvCoinAmount.text = "+$amount"

        // 按钮状态
        val now = System.currentTimeMillis()
        val inTimeRange = now in dto.beginTimeMillis..dto.endTimeMillis

        // The order of these branches matters: a claimed row shows 已领取 even inside its window.
        // Otherwise a row inside its window can be claimed, one before beginTimeMillis is waiting,
        // and anything left, meaning after endTimeMillis, is expired.
        when {
            dto.isChecked -> {
                btnReceive.text = "已领取"
                btnReceive.setBackgroundResource(R.drawable.bg_btn_received)
                btnReceive.setTextColor(0xFFD496FF.toInt())
                btnReceive.isEnabled = false
            }
            inTimeRange -> {
                btnReceive.text = "领金币"
                btnReceive.setBackgroundResource(R.drawable.bg_btn_receive)
                btnReceive.setTextColor(holderView.context.getColor(android.R.color.white))
                btnReceive.isEnabled = true
            }
            now < dto.beginTimeMillis -> {
                btnReceive.text = "待领取"
                btnReceive.setBackgroundResource(R.drawable.bg_btn_waiting)
                btnReceive.setTextColor(0xFFFFFFFF.toInt())
                btnReceive.isEnabled = false
            }
            else -> {
                // 过期
                btnReceive.text = "过期了"
                btnReceive.setBackgroundResource(R.drawable.bg_btn_expired)
                btnReceive.setTextColor(0xFF666666.toInt())
                btnReceive.isEnabled = false
            }
        }

        // 最后一项不显示分隔线
        divider.visibility = if (adapterPosition != adapter.itemCount - 1) View.VISIBLE else View.GONE
    }
}
