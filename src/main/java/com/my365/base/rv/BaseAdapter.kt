/*
 * Drives a RecyclerView from a list of BaseDto items, choosing each item's layout and holder by
 * matching its class against styles. The style index is the view type: getItemViewType finds it,
 * onCreateViewHolder inflates that style's layout and builds its holder by reflection, and both
 * bind methods pass the item at the position to the holder's setData. The onItem methods and
 * update edit the list and then send the matching notice, so changes made through getData are not
 * announced.
 */
package com.my365.base.rv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BaseAdapter(val context: Context, val styles: List<DtoStyle>) : RecyclerView.Adapter<BaseHolder<out BaseDto<*>>>() {
    private var mData: MutableList<BaseDto<*>> = mutableListOf()

    private var layoutInflater = LayoutInflater.from(context)

    fun getData() : MutableList<BaseDto<*>>{
        return mData
    }

    /**
     * Exposes the same list as getData; JvmName keeps its JVM getter from clashing with getData().
     */
    val data: MutableList<BaseDto<*>> @JvmName("data") get() = mData

    override fun getItemCount(): Int = mData.size

    // The view type is the index of the style whose dto class matches the item's class.
    override fun getItemViewType(position: Int): Int {
        try {
            for (i in styles.indices) {
                // Exact class match, so a subclass of a style's dto class does not match.
                if (styles[i].dtoClazz == mData[position]::class) {
                    return i
                }
            }
        } catch (e: Exception) {

        }
        // No matching style, or a position outside the list, falls back to style 0.
        return 0
    }

    fun onItemAdd(dto: BaseDto<*>) {
        mData.add(dto)
        // An add into an empty list refreshes everything instead of announcing one insert.
        if(mData.size == 1){
            notifyDataSetChanged()
        }else{
            notifyItemInserted(mData.size - 1)
        }
    }

    fun onItemChange(dto: BaseDto<*>) {
        for (i in mData.indices) {
            // Found by equals; the passed instance replaces the first equal entry.
            if (mData[i] == dto) {
                mData[i] = dto
                notifyItemChanged(i)
                break;
            }
        }
    }

    fun onItemDelete(dto: BaseDto<*>) {
        for (i in mData.indices) {
            if (mData[i] == dto) {
                mData.removeAt(i)
                notifyItemRemoved(i)
                break;
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(data: List<BaseDto<*>>?) {
        mData.clear()
        if (data != null) {
            mData.addAll(data)
        }
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<out BaseDto<*>> {
        val style = styles[viewType]
        val holderClazz = style.holderClazz
        val layoutId = style.layoutId
        val view = layoutInflater.inflate(layoutId, parent, false)
        // Build the holder through its (view, adapter) constructor; fall back to a holder that shows nothing.
        for (constructor in holderClazz.constructors) {
            if (constructor.parameters.size == 2) {
                return constructor.call(view, this) as BaseHolder<out BaseDto<*>>
            }
        }
        return object : BaseHolder<BaseDto<*>>(view, this) {
            override fun setData(data: BaseDto<*>) {
            }
        }
    }

    override fun onBindViewHolder(holder: BaseHolder<out BaseDto<*>>, position: Int) {
        holder.setData(mData[position])
    }


    override fun onBindViewHolder(
        holder: BaseHolder<out BaseDto<*>>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind; otherwise the holder's payload overload applies the
        // partial change.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.setData(mData[position], payloads)
        }
    }

    fun onItemAdd(dtos: MutableList<BaseDto<*>>) {
        val positionStart = mData.size
        mData.addAll(dtos)
        if(mData.size == 1){
            notifyDataSetChanged()
        }else{
            // With 3 items and 2 added, positionStart is 3, announcing rows 3 and 4.
            notifyItemRangeInserted(positionStart, dtos.size)
        }
    }

    fun onItemChange(dto: BaseDto<*>, payload: Any) {
        for (i in mData.indices) {
            if (mData[i] == dto) {
                mData[i] = dto
                notifyItemChanged(i, payload)
                break;
            }
        }
    }

    /**
     * index must lie in 0 until size, or removeAt throws.
     */
    fun onItemDelete(index: Int) {
        mData.removeAt(index)
        notifyItemRemoved(index)
    }


    override fun getItemId(position: Int): Long {
        // The id follows the row index, not the item.
        return position.toLong()
    }

    fun onItemAdd(index: Int, dto: BaseDto<*>) {
        mData.add(index, dto)
        if(mData.size == 1){
            notifyDataSetChanged()
        }else{
            notifyItemInserted(index)
        }
    }


}
