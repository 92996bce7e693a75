/*
 * Binds one sign-in coin row from a CopperSignInDTO. The watched flag picks between two states: a
 * selected, non-clickable row with a watched mark, or an open row whose status shows a seconds
 * countdown from the DTO's listener or the label 未看. A click on an open row goes back to that
 * listener with the coin value and a one-based position.
 */
package com.bralalor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bralalor.databinding.RvItemSignInBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class CopperSignInHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<CopperSignInDTO>(itemView, adapter) {

    val binding = RvItemSignInBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        val dto = data as CopperSignInDTO
        binding.tvCoin.text = dto.getData().toString()

        if (dto.isWatched) {
            // Already watched
            binding.itemLayout.isSelected = true
            binding.tvStatus.visibility = View.GONE
            binding.watchedMark.visibility = View.VISIBLE
            // Holders are recycled, so the listener must be cleared here, or a click set during an
            // earlier unwatched binding would still fire.
            binding.itemLayout.setOnClickListener(null)
        } else {
            // Not watched
            if (dto.clickListener != null && dto.clickListener!!.getDisplayIndex() > 0) {
                // In countdown
                binding.tvStatus.text = "${dto.clickListener?.getDisplayIndex() ?: 0}秒"
            } else {
                binding.tvStatus.text = "未看"
            }
            binding.itemLayout.isSelected = false
            binding.tvStatus.visibility = View.VISIBLE
            binding.watchedMark.visibility = View.GONE

            binding.itemLayout.setOnClickListener {
                dto.clickListener?.onCoinClick(
                    dto.getData(),
                    adapterPosition + 1
                )
            }
        }
    }
}
