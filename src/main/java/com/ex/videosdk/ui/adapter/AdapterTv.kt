/*
 * Builds a vertical list of menu sections, each row showing the menu name, a more label and its
 * own horizontal list of videos drawn by AdapterTvItem. A tap in a nested list goes through a
 * throttled click listener to the onVideoListClick callback supplied by the owner.
 */
package com.ex.videosdk.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import click.setThrottledClickListener
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.databinding.EvsLayoutItemTvlistBinding
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.init

class AdapterTv(
    data: MutableList<TvListBean.Video>,
    val onVideoListClick: (video: BaseListBean.BaseVideoBean, position: Int) -> Unit
) :
    BaseBindingAdapter<EvsLayoutItemTvlistBinding, TvListBean.Video>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemTvlistBinding>,
        position: Int,
        item: TvListBean.Video?
    ) {
        // A copy of video_list feeds a new AdapterTvItem and layout manager on every bind, so the
        // nested list does not share the bean's list. A null item or list gives an empty row.
        val s = item?.video_list?.toMutableList() ?: mutableListOf()
        val itemAdapter = AdapterTvItem(s)
        holder.binding.apply {
            tvItemTvListTitle.text = item?.menu_name
            tvItemTvListMore.text = getResourcesString(context, R.string.more)
            val linearLayoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The index passed on is the position inside the nested list, not the outer row
            // position. A missing item falls back to an empty BaseVideoBean, so the callback
            // always gets a non-null video.
            itemAdapter.setThrottledClickListener { adapter, _, i ->
                onVideoListClick(
                    adapter.getItem(i) as BaseListBean.BaseVideoBean? ?: BaseListBean.BaseVideoBean(),
                    i
                )
            }
            recItemTvList.init(linearLayoutManager, itemAdapter)
        }
    }
}
