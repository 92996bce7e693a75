/*
 * Supplies ViewPager2 pages of recommended videos, building an ad fragment or a recommend fragment
 * for each entry and caching each one by position. Item ids are idOffset plus position.
 * setVideoDetails raises idOffset by the old list size before it swaps the data, so every new page
 * gets an id the pager has not seen and is rebuilt instead of matched to an old fragment.
 * addVideoDetails and clearVideoDetails leave idOffset as it is.
 */
package com.ex.videosdk.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoRecommFragment

class VideoRecommendPagerAdapter(
    fragment: Fragment,
    private val videoDetails: MutableList<VideoDetailBean>,
) : FragmentStateAdapter(fragment) {

    private val fragmentCache = mutableMapOf<Int, Fragment>()

    /**
     * Only ever grows, in setVideoDetails, so ids from earlier data sets are not reused after a
     * replace.
     */
    private var idOffset = 0L

    fun getVideoDetails(): MutableList<VideoDetailBean> = videoDetails

    fun getFragment(position: Int) : Fragment? {
        return fragmentCache[position]
    }

    /**
     * Item ids equal positions plus idOffset (see getItemId), so any id from idOffset to
     * idOffset + size - 1 counts as present.
     * For example, with 5 items and idOffset 0, ids 0 to 4 are kept.
     */
    override fun containsItem(itemId: Long): Boolean = itemId >= idOffset && itemId < idOffset + videoDetails.size

    override fun createFragment(position: Int): Fragment {
        val videoInfo = videoDetails[position]
        if (videoInfo.isAdv) {
            fragmentCache[position] = AdvFragment.newInstance(videoInfo)
        } else {
            // The position goes to the recommend fragment along with the bean, but ad fragments
            // get only the bean.
            fragmentCache[position] = VideoRecommFragment.newInstance(position, videoInfo)
        }
        return fragmentCache[position]!!
    }

    override fun getItemCount(): Int = videoDetails.size

    override fun getItemId(position: Int): Long = idOffset + position

    // 修改数据源
    fun setVideoDetails(data: List<VideoDetailBean>) {
        // Example: with 5 old items and idOffset 0, idOffset becomes 5 and the new items take ids
        // 5 and up, so containsItem rejects the old ids 0 to 4.
        idOffset += videoDetails.size
        videoDetails.clear()
        videoDetails.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appending keeps idOffset, so existing pages keep their ids and only the new positions get
     * new ids.
     */
    fun addVideoDetails(data: List<VideoDetailBean>) {
        videoDetails.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * idOffset is unchanged, so after clearing no id is contained until items are added again.
     */
    fun clearVideoDetails() {
        videoDetails.clear()
        notifyDataSetChanged()
    }

}
