/*
 * Shows one withdrawal amount option, with a selected or unselected marker chosen from the DTO's
 * selected flag. Taps anywhere on the item row go to the DTO's callback with the DTO itself.
 * setData only reads selected and never changes it.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemWithdrawAmountBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * 提现金额选项的 ViewHolder
 */
class WithdrawAmountHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<WithdrawAmountDTO>(itemView, adapter) {

    val binding = RvItemWithdrawAmountBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        // This is a hard cast, so a DTO of any other type throws ClassCastException.
        val dto = data as WithdrawAmountDTO

        binding.tvAmount.text = dto.data

        // Exactly one of the two markers is visible at a time.
        if (dto.selected) {
            binding.ivSelected.visibility = View.VISIBLE
            binding.ivUnselected.visibility = View.GONE
        } else {
            binding.ivSelected.visibility = View.GONE
            binding.ivUnselected.visibility = View.VISIBLE
        }

        binding.llItem.setOnClickListener {
            dto.callback.onAmountClicked(dto)
        }
    }
}
