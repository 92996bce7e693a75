/*
 * A list adapter that shows one city name per row and highlights the row at selectedPosition with
 * its own text and background colors.
 */
package com.bralalor.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bralalor.R

import unnamed.City

class CityAdapter(
    var cities: List<City>,
    val onSelectCallback: ((City, Int) -> Unit)?
) : BaseAdapter() {

    // 记录选中位置
    var selectedPosition = -1

    override fun getCount(): Int = cities.size

    override fun getItem(position: Int): City = cities[position]

    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * The selection is cleared because the old index could point at a different city or past the
     * end.
     */
    fun replaceData(newData: List<City>) {
        cities = newData
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when given; otherwise inflates one unattached, as the list adds
        // it itself.
        val rowView = convertView ?: View.inflate(parent.context, R.layout.c1, null)
        val tvCityName: TextView? = rowView.findViewById(R.id.aa)
        if (tvCityName == null) {
            return rowView
        }
        tvCityName.let {
            it.text = getItem(position).name

            // 设置选中状态
            val isSelected = position == selectedPosition
            // Both colors are set on every call because a recycled row may still carry another
            // position's highlight; -1 matches no row.
            it.setTextColor(
                if (isSelected) ContextCompat.getColor(
                    parent.context,
                    com.my365.R.color.d
                )
                else ContextCompat.getColor(parent.context, com.my365.R.color.c)
            )
            it.setBackgroundColor(
                if (isSelected) ContextCompat.getColor(
                    parent.context,
                    com.my365.R.color.e
                )
                else ContextCompat.getColor(parent.context, com.my365.R.color.m)
            )

        }
        return rowView
    }
}
