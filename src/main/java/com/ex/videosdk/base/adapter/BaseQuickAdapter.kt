package com.ex.videosdk.base.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter base of the video module: holds the items, binds each through
 * onBindViewHolder(holder, position, item) and reports item and child-view clicks.
 */
abstract class BaseQuickAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    items: List<T> = mutableListOf()
) : RecyclerView.Adapter<VH>() {

    fun interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    /** The given list itself when it is an ArrayList (callers keep adding to it), else a copy. */
    var items: MutableList<T> = items as? ArrayList<T> ?: items.toMutableList()
        private set
    lateinit var recyclerView: RecyclerView
        private set
    /**
     * Valid only after onAttachedToRecyclerView; before that the lateinit read throws.
     */
    val context: Context get() = recyclerView.context
    private var onItemClickListener: OnItemClickListener? = null
    private val childClickListeners = SparseArray<OnItemChildClickListener>()

    abstract fun onBindViewHolder(holder: VH, position: Int, item: T?)

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Click listeners are set again on every bind and read the position at click time;
        // NO_POSITION, a removed row, is ignored.
        holder.itemView.setOnClickListener { v ->
            val p = holder.bindingAdapterPosition
            if (p != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, p)
        }
        for (i in 0 until childClickListeners.size()) {
            val id = childClickListeners.keyAt(i)
            // Child ids not found in this row's view are skipped.
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val p = holder.bindingAdapterPosition
                if (p != RecyclerView.NO_POSITION) childClickListeners.get(id)?.onItemChildClick(this, v, p)
            }
        }
        // getItem gives null for a position outside the list.
        onBindViewHolder(holder, position, getItem(position))
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    @Suppress("NotifyDataSetChanged")
    fun submitList(list: List<T>?) {
        // An ArrayList is kept as the list itself, other lists are copied, and null becomes an
        // empty list.
        items = list as? ArrayList<T> ?: list?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun addAll(list: Collection<T>) {
        // Taken before adding: with 3 items and 2 added, rows 3 and 4 are announced.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    operator fun set(position: Int, data: T) {
        // A position outside the list throws IndexOutOfBoundsException.
        items[position] = data
        notifyItemChanged(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) = apply { onItemClickListener = listener }

    fun addOnItemChildClickListener(id: Int, listener: OnItemChildClickListener) = apply {
        // The same id replaces its listener; rows already bound get it only on their next bind.
        childClickListeners.put(id, listener)
    }
}
