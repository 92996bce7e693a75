/*
 * Shows a list of District names in a ListView-style widget and highlights at most one row. The
 * highlighted row is the one whose index matches the stored selection. setDistricts swaps the
 * whole list and clears the selection. setSelectedPosition only records an index, so the caller
 * must trigger a redraw for the highlight to move.
 */
package com.bralalor.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bralalor.R
import unnamed.District

/**
 * Adapter for simplified District list (BaseAdapter).
 * Displays district names and handles item selection state.
 *
 * @param data Initial list of District objects
 * @param onSelectCallback Optional selection callback, exposed to callers
 */
class DistrictAdapter(
    private var data: List<District>,
    val onSelectCallback: ((District, Int) -> Unit)?
) : BaseAdapter() {

    /**
     * -1 matches no row index, so no row is highlighted until a position is set.
     */
    private var selectedPosition = -1

    /**
     * This does not call notifyDataSetChanged, so the caller must call it for the highlight to
     * appear.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setDistricts(newData: List<District>) {
        data = newData
        // The old index pointed into the previous list, so it is reset instead of carried over.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): District {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is restyled below, so every branch sets both text color and background.
        val view = convertView ?: View.inflate(parent.context, R.layout.c1, null)
        val tvName = view.findViewById<TextView>(R.id.aa)

        // If the layout lacks this TextView, the row is returned as inflated, with no name or
        // styling.
        if (tvName != null) {
            val district = getItem(position)
            tvName.text = district.name

            // Styling for selected/unselected states
            if (position == selectedPosition) {
                tvName.setTextColor(ContextCompat.getColor(parent.context, com.my365.R.color.d))
                tvName.setBackgroundColor(ContextCompat.getColor(parent.context, com.my365.R.color.e))
            } else {
                tvName.setTextColor(ContextCompat.getColor(parent.context, com.my365.R.color.c))
                tvName.setBackgroundColor(ContextCompat.getColor(parent.context, com.my365.R.color.m))
            }
        }

        return view
    }
}
