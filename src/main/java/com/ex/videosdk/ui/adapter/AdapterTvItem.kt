/*
 * Binds one video bean to a cell of the horizontal nested list that AdapterTv builds for each menu
 * row. The cell shows the title, the total episode count formatted through the
 * complete_set_episode string, and the cover loaded from logo_img.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.databinding.EvsLayoutItemItemTvlistBinding
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.load

class AdapterTvItem(data: MutableList<BaseListBean.BaseVideoBean>) :
    BaseBindingAdapter<EvsLayoutItemItemTvlistBinding, BaseListBean.BaseVideoBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemItemTvlistBinding>,
        position: Int,
        item: BaseListBean.BaseVideoBean?
    ) {
        holder.binding.apply {
            tvItemItemTvTitle.text = item?.video_title
            tvItemItemTvNum.text =
                String.format(getResourcesString(context, R.string.complete_set_episode), item?.video_total)
            ivItemItemTvImg.load(item?.logo_img)
        }
    }
}
