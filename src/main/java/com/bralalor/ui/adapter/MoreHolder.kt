package com.bralalor.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.R
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * One cell of the More grid: the entry's icon and name; a tap runs the entry's callback.
 */
class MoreHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<MoreDTO>(itemView, adapter) {
    override fun setData(data: BaseDto<*>) {
        data as MoreDTO
        itemView.findViewById<ImageView>(R.id.more_icon).setImageResource(data.icon)
        // data holds a string resource id; setText(Int) resolves it, so it must be a valid
        // resource and not a number to display.
        itemView.findViewById<TextView>(R.id.more_name).setText((data.data as Number).toInt())
        // The listener is set on every bind so a recycled cell runs its current entry.
        itemView.setOnClickListener { data.callback() }
    }
}
