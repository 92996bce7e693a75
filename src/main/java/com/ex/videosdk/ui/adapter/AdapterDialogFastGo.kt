/*
 * Shows playback-speed choices as rows in a dialog list: each SelectFastGoBean shows its rate with
 * an X suffix. The row flagged isSelect gets white text on the highlighted background, and the
 * other rows get black text on the gray one.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.databinding.EvsLayoutItemFastGoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.setTextEx

class AdapterDialogFastGo(data: MutableList<SelectFastGoBean>) :
    BaseBindingAdapter<EvsLayoutItemFastGoBinding, SelectFastGoBean>(data) {
    override fun onBindViewHolder(holder: VBViewHolder<EvsLayoutItemFastGoBinding>, position: Int, item: SelectFastGoBean?) {
        holder.binding.apply {
            // For example, a rate of 1.5 is shown as 1.5X, and a null item shows nullX.
            tvFastGo.setTextEx("${item?.rate}X")
            // Both branches set the colour and the background because rows are recycled, so a row
            // drawn as selected before would otherwise keep that look.
            if (item?.isSelect == true) {
                tvFastGo.setTextColor(getResourcesColor(context, R.color.white))
                tvFastGo.background = getResourcesDra(context,R.drawable.bg_change_color_10dp)
            } else {
                tvFastGo.setTextColor(getResourcesColor(context, R.color.black))
                tvFastGo.background = getResourcesDra(context,R.drawable.bg_corners_10dp_textgary)
            }
        }
    }
}
