/*
 * Draws an expand/collapse row whose arrow is turned 180 degrees when the payload is true and 0
 * degrees otherwise, and hands row taps to the DTO's click listener.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.RvItemAssetsMoreBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class CopperAssetsMoreHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<CopperAssetsMoreDTO>(itemView, adapter) {
    val binding = RvItemAssetsMoreBinding.bind(itemView)
    override fun setData(data: BaseDto<*>) {
        data as CopperAssetsMoreDTO
        if (data.data) {
            // The pivot is centred from the arrow's current size. Before the first layout, width
            // and height are 0, so the pivot is 0,0 at that point.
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
