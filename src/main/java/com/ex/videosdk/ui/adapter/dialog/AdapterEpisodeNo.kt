/*
 * Binds episode-number cells for the episode picker from EpisodeTypeBean items. Each cell shows
 * the item's title, and the lock icon, background and text colour are chosen from isLock and
 * isSelect. A null item is styled as unlocked and unselected with an empty title.
 */
package com.ex.videosdk.ui.adapter.dialog

import androidx.appcompat.app.AppCompatActivity
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.EvsItemDialogSelectEpisodeNoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible

class AdapterEpisodeNo(
    val data: List<EpisodeTypeBean>, val activity: AppCompatActivity
) : BaseBindingAdapter<EvsItemDialogSelectEpisodeNoBinding, EpisodeTypeBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemDialogSelectEpisodeNoBinding>,
        position: Int,
        item: EpisodeTypeBean?
    ) {
        holder.binding.run {
            // Only isLock == 1 counts as locked, so a null item or any other value takes the
            // unlocked branch.
            if (item?.isLock == 1) {
                ivEpisodeLockIcon.visible()
                // For a locked item, a selected cell gets the highlight drawable; otherwise
                // getResourcesDra is given the colour resource color_FBF8F3.
                root.background =
                    getResourcesDra(
                        context,
                        if (item.isSelect) R.drawable.bg_change_color_10dp else R.color.color_FBF8F3
                    )
            } else {
                root.background = getResourcesDra(
                    context,
                    if (item?.isSelect == true) R.drawable.bg_change_color_10dp else R.drawable.bg_corners_10dp_f9faff
                )
                // Unlocked cells hide the lock icon here, because a reused view may still show it
                // from a locked item.
                ivEpisodeLockIcon.invisible()
            }
            // Text colour priority is selected, then locked, then default: a locked and selected
            // item gets white, a locked unselected item gets color_BDAC80, and the rest get black.
            tvEpisodeNo.setTextEx(item?.title ?: "").setTextColor(
                getResourcesColor(
                    context,
                    if (item?.isSelect == true) R.color.white else if (item?.isLock == 1) R.color.color_BDAC80 else R.color.black
                )
            )
        }
    }
}
