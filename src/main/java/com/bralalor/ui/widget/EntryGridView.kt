/*
 * Lays out one tappable icon-and-title tile per MoreDTO in a four-column grid. Each call to
 * setEntries rebuilds all tiles from the given list.
 */
package com.bralalor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.bralalor.databinding.ItemEntryBinding
import com.bralalor.ui.adapter.MoreDTO

class EntryGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    init {
        columnCount = 4
    }

    fun setEntries(entries: List<MoreDTO>) {
        // Clearing first means that repeated calls replace the tiles instead of appending to them.
        removeAllViews()
        val inflater = LayoutInflater.from(context)

        entries.forEach { entry ->
            val binding = ItemEntryBinding.inflate(inflater, this, false)
            binding.icon.setImageResource(entry.icon)
            // The entry's data holds a string resource id
            binding.title.setText((entry.data as Number).toInt())
            binding.root.setOnClickListener { entry.callback?.invoke() }

            // A width of 0 with column weight 1f lets each column take an equal share of the grid
            // width, so four tiles split a row evenly.
            val params = LayoutParams()
            params.width = 0
            params.height = LayoutParams.WRAP_CONTENT
            params.columnSpec = spec(UNDEFINED, 1f)

            addView(binding.root, params)
        }
    }
}
