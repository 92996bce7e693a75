/*
 * Binds a reward row from a FanDTO with its title and interval, showing a checked mark for claimed
 * rows and a receive label otherwise. Only unclaimed rows get a click listener. At click time it
 * compares the current time with the DTO's window, then either calls onReceiveCoin with the adpid,
 * MyConst's coin count and the index, or shows a toast.
 */
package com.bralalor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bralalor.conts.MyConst
import com.bralalor.databinding.RvItemFanBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import com.my365.util.ToastUtil

class FanHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<FanDTO>(itemView, adapter) {

    val binding = RvItemFanBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        val dto = data as FanDTO

        if (dto.isChecked) {
            // 已领取
            binding.itemLayout.isSelected = true
            binding.checkedMark.visibility = View.VISIBLE
            binding.tvReceive.visibility = View.GONE
            // Clearing the listener stops a recycled view from keeping the claim click of an
            // earlier unclaimed row.
            binding.itemLayout.setOnClickListener(null)
        } else {
            // 未领取
            binding.itemLayout.isSelected = false
            binding.checkedMark.visibility = View.GONE
            binding.tvReceive.visibility = View.VISIBLE
            binding.itemLayout.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now >= dto.beginTimeMillis && now <= dto.endTimeMillis) {
                    dto.clickListener?.onReceiveCoin(dto.adpid, MyConst.getCoinCount(), dto.index)
                } else {
                    ToastUtil.toast("不在时间范围")
                }
            }
        }

        binding.tvTitle.text = dto.getData()
        binding.tvInterval.text = dto.interval
    }
}
