/*
 * Binds detail rows of a program list: cover, title, episode count, tags, introduction, a fixed
 * watch-now button with a play icon, and a chase button whose text, icon and colour depend on
 * is_favorites. Binding neither reads nor writes selectPosition, which is left for the owner to
 * set.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.databinding.EvsLayoutItemTvDetailBinding
import com.ex.videosdk.ext.setDrawable
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.setTextEx

class AdapterTvDetail(data: MutableList<TvDetaiListlBean.DetailList>) :
    BaseBindingAdapter<EvsLayoutItemTvDetailBinding, TvDetaiListlBean.DetailList>(data) {
    /** The row whose watch or chase button was tapped last. */
    var selectPosition = 0

    override fun onBindViewHolder(
        holder: VBViewHolder<EvsLayoutItemTvDetailBinding>,
        position: Int,
        item: TvDetaiListlBean.DetailList?
    ) {
        holder.binding.apply {
            ivItemTvDetailImg.load(item?.logo_img)
            tvItemTvDetailTitle.text = item?.video_title
            tvItemTvDetailNum.text =
                String.format(getResourcesString(context, R.string.complete_set_episode), item?.video_total)
            // Tags are joined with the default comma-and-space separator, and then every comma
            // becomes a space. So [drama, love] turns into "drama  love" with two spaces, and
            // commas inside a tag are replaced too.
            tvItemTvDetailTag.text = item?.tag_list?.joinToString { "$it" }?.replace(",", " ")
            tvItemTvDetailIntroduce.text = item?.introduce
            tvItemTvDetailWatched.let {
                it.setTextEx(getResourcesString(context, R.string.watch_now))
                it.setDrawable(15, 15, 0, R.mipmap.icon_play_black)
            }
            tvItemTvDetailChasing.let {
                // An is_favorites of 0 means not yet chased: the button reads chase and shows a 20
                // by 20 add icon in black. Any other value, and also a null item, shows
                // chased_after with no icon in main_header_login_color.
                val isCare = item?.is_favorites == 0
                val string = getResourcesString(
                    context,
                    if (isCare) R.string.chase
                    else R.string.chased_after
                )
                it.setTextEx(string)
                it.setDrawable(
                    if (isCare) 20 else 0,
                    if (isCare) 20 else 0,
                    0,
                    if (isCare) R.mipmap.icon_add_list else 0
                )
                    .setTextColor(
                        if (isCare) getResourcesColor(context, R.color.black)
                        else getResourcesColor(context, R.color.main_header_login_color)
                    )
            }
        }
    }
}
