/*
 * Base for item holders: keeps the owning adapter and receives each item through setData.
 */
package com.my365.base.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder<T:BaseDto<*>>(itemView: View, val adapter: RecyclerView.Adapter<*>) : RecyclerView.ViewHolder(itemView) {

   open fun getItemView() : View = itemView

    abstract fun setData(data:BaseDto<*>)

    val holderView = itemView

    /**
     * Empty unless a subclass handles payload updates.
     */
    open fun setData(data:BaseDto<*>, payloads: MutableList<Any>) {}
}
