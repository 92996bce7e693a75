/*
 * Uses the same layout as the assets expand row: the arrow is turned 180 degrees when the payload
 * is true and 0 degrees otherwise, and the row hands taps to the DTO's listener.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemAssetsMoreBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class CopperInComeMoreHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<CopperInComeMoreDTO>(itemView, adapter) {
    var binding = RvItemAssetsMoreBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as CopperInComeMoreDTO
        if (data.data) {
            // The pivot comes from the arrow's measured size, which is 0 before the first layout,
            // giving a pivot of 0,0 then.
            binding.arrow.pivotX = (binding.arrow.width / 2).toFloat()
            binding.arrow.pivotY = (binding.arrow.height / 2).toFloat()
            binding.arrow.rotation = 180f
        } else {
            binding.arrow.pivotX = (binding.arrow.width / 2).toFloat()
            binding.arrow.pivotY = (binding.arrow.height / 2).toFloat()
            binding.arrow.rotation = 0f
        }
        binding.root.setOnClickListener(data.clickListener)
    }
}
