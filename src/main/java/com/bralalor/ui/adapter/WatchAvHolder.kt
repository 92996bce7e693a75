/*
 * Binds a WatchAvDTO's Data onto the row's views each time setData runs. The title and button text
 * are always written, while the coin pair and the description are shown or hidden by their values.
 * Only the button's click runs clickAction, and the divider is hidden on the adapter's final row.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemWatchAvBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * 观看片片列表项 Holder
 */
class WatchAvHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<WatchAvDTO>(itemView, adapter) {

    private val binding = RvItemWatchAvBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        // A DTO of any other type leaves the row untouched.
        val dto = data as? WatchAvDTO ?: return

        // 设置标题
        binding.tvTitle.text = dto.data.title

        // 设置金币信息
        if (dto.data.showCoin && dto.data.coinAmount.isNotEmpty()) {
            // Both coin views need showCoin true and a non-empty amount; for example, showCoin
            // true with "" hides both.
            binding.ivCoin.visibility = View.VISIBLE
            binding.tvCoinAmount.visibility = View.VISIBLE
            binding.tvCoinAmount.text = dto.data.coinAmount
        } else {
            binding.ivCoin.visibility = View.GONE
            binding.tvCoinAmount.visibility = View.GONE
        }

        // 设置描述
        if (dto.data.description.isNotEmpty()) {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = dto.data.description
        } else {
            binding.tvDescription.visibility = View.GONE
        }

        // 设置按钮文本
        binding.btnWatch.text = dto.data.buttonText

        // 设置按钮背景（如果指定了自定义背景则使用，否则使用 XML 默认样式）
        if (dto.data.buttonBgRes != 0) {
            binding.btnWatch.setBackgroundResource(dto.data.buttonBgRes)
        }

        // 设置点击事件
        binding.btnWatch.setOnClickListener {
            dto.data.clickAction?.invoke()
        }

        // 设置分隔线（最后一个不显示）
        val isLast = adapterPosition == adapter.itemCount - 1
        // With 5 items, only position 4 equals itemCount - 1 and hides its divider.
        binding.vDivider.visibility = if (isLast) View.GONE else View.VISIBLE
    }
}
