/*
 * Styles one day cell of a check-in strip. The today cell gets the highlighted background and
 * white text, and other days get the normal background and themed colours. A check-in count of 7
 * or more hides the status text and shows the checked icon. Below that, the status text shows
 * either the today string or the normal string.
 */
package com.bralalor.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.R
import com.bralalor.databinding.RvItemCheckInBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class CopperCheckInHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<CopperCheckInDTO>(itemView, adapter) {
    val binding = RvItemCheckInBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as CopperCheckInDTO
        binding.dayBox.isSelected = data.isToday
        if (data.isToday) {
            binding.dayBox.setBackgroundResource(R.drawable.bg_check_in_today)
            binding.dayText.setTextColor(Color.parseColor("#ffffff"))
        } else {
            binding.dayBox.setBackgroundResource(R.drawable.bg_check_in_normal)
            binding.dayText.setTextColor(holderView.context.getColor(com.my365.R.color.check_in_day_text))
        }

        // For example, isChecked 7 shows the icon, while 6 or the default 0 shows the status text.
        if (data.isChecked >= 7) {
            binding.statusText.visibility = View.GONE
            binding.checkedIcon.visibility = View.VISIBLE
        } else {
            binding.statusText.visibility = View.VISIBLE
            binding.checkedIcon.visibility = View.GONE
            if (data.isToday) {
                binding.statusText.setText(R.string.check_in_today)
                binding.statusText.setTextColor(Color.parseColor("#ffffff"))
            } else {
                binding.statusText.setText(R.string.check_in_normal)
                binding.statusText.setTextColor(holderView.context.getColor(com.my365.R.color.check_in_status_text))
            }
        }
        binding.dayText.text = data.data
        // A null clickListener here replaces any listener left from an earlier bind of this
        // recycled view.
        binding.root.setOnClickListener(data.clickListener)
    }
}
