/*
 * ListView adapter that shows province names and highlights the row chosen through
 * setSelectedPosition. getView reuses convertView and sets the text, text color and background on
 * every call, so a recycled row never keeps another row's highlight.
 */
package com.bralalor.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bralalor.R
import unnamed.Province

class ProvinceAdapter(
    private var items: List<Province>,
    val onSelectCallback: ((item: Province, position: Int) -> Unit)?
) : BaseAdapter() {

    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = -1  // 记录选中位置

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Province = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            // 加载自定义布局
            view = View.inflate(parent.context, R.layout.c1, null)
        }

        // 获取自定义布局中的 TextView
        val textView = view?.findViewById<TextView>(R.id.aa)
        textView?.text = getItem(position).name

        textView?.setTextColor( if (position == selectedPosition) {
            ContextCompat.getColor(parent.context, com.my365.R.color.d)
        } else {
            ContextCompat.getColor(parent.context, com.my365.R.color.c)
        })

        textView?.setBackgroundColor(
            if (position == selectedPosition) {
                ContextCompat.getColor(parent.context, com.my365.R.color.e)
            } else {
                ContextCompat.getColor(parent.context, com.my365.R.color.m)
            }
        )

        return view!!
    }

    /**
     * Only stores the index; rows change color the next time getView runs for them, such as after
     * notifyDataSetChanged.
     */
    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }

}
