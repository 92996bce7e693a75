/*
 * Binds each video bean to a row of the chasing item layout through BaseBindingAdapter: the cover
 * loaded from logo_img, the title, the total episode count and the last watched episode number.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.databinding.EvsLayoutItemChasingBinding
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.load

class AdapterChasing(data: MutableList<BaseListBean.BaseVideoBean>) :
    BaseBindingAdapter<EvsLayoutItemChasingBinding, BaseListBean.BaseVideoBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemChasingBinding>,
        position: Int,
        item: BaseListBean.BaseVideoBean?
    ) {
        holder.binding.apply {
            ivItemCasingImg.load(item?.logo_img)
            tvItemCasingTitle.text = item?.video_title
            // Both counts go through String.format with a resource pattern, so the wording and the
            // place of the number come from the localized string.
            tvItemCasingNum.text =
                String.format(getResourcesString(context, R.string.complete_set_episode), item?.video_total)
            tvItemCasingViewedNum.text =
                String.format(getResourcesString(context, R.string.watch_episode), item?.last_episode_no)

        }
    }
}
