/*
 * Puts each search-history entry's search_name into its text view; for a null item the view is
 * left as it was.
 */
package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.databinding.EvsItemVideoSearchHistoryBinding

class AdapterSearchHistory(
    val data: List<VideoHistoryBean>
) : BaseBindingAdapter<EvsItemVideoSearchHistoryBinding, VideoHistoryBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemVideoSearchHistoryBinding>,
        position: Int,
        item: VideoHistoryBean?
    ) {
        holder.binding.run {
            item?.let {
                tvHistoryData.text = it.search_name
            }
        }
    }
}
