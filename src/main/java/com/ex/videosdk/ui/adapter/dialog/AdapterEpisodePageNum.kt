/*
 * Binds page-range labels for the episode picker, one title per cell. A "   |   " separator
 * follows every title except the last one. The title is passed as the keyword to colour: the
 * accent colour when selected and the hint colour otherwise.
 */
package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.EvsItemDialogSelectEpisodePageNumBinding
import com.ex.videosdk.ext.setKeywordTextColor
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.setTextEx

class AdapterEpisodePageNum(
    data: List<EpisodeTypeBean> = mutableListOf()
) : BaseBindingAdapter<EvsItemDialogSelectEpisodePageNumBinding, EpisodeTypeBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemDialogSelectEpisodePageNumBinding>,
        position: Int,
        item: EpisodeTypeBean?
    ) {
        holder.binding.run {
            // Example: with 3 items, positions 0 and 1 read "title   |   " and position 2 reads
            // just its title.
            tvPageNum.setTextEx(if (position != items.size - 1) "${item?.title}   |   " else item?.title ?: "")
                .setKeywordTextColor(
                    if (item?.isSelect == true) getResourcesColor(
                        context,
                        R.color.main_common_button_end_color
                    ) else getResourcesColor(context, R.color.main_edit_text_hint_color),
                    item?.title ?: ""
                )
        }
    }
}
