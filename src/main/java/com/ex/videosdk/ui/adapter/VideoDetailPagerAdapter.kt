/*
 * Builds ViewPager2 pages from a mutable list of video detail beans. Each entry flagged isAdv
 * becomes an ad fragment and every other entry becomes a detail fragment, and each new fragment is
 * stored by position so getFragment can return it later. addVideoDetail appends to the end of the
 * same list and reports the insert at the last index.
 */
package com.ex.videosdk.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailFragment

class VideoDetailPagerAdapter(
    fragmentActivity: FragmentActivity,
    val videoDetails: MutableList<VideoDetailBean>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Holds the fragment most recently created for each position; an entry is replaced when that
     * position is built again, and this class never removes one.
     */
    private val fragmentCache = mutableMapOf<Int, Fragment>()

    override fun createFragment(position: Int): Fragment {
        if (videoDetails[position].isAdv) {
            // Before an ad fragment is built, the entry's position is written into both its none
            // and is_like fields.
            videoDetails[position].none = position.toLong()
            videoDetails[position].is_like = position
            fragmentCache[position] = AdvFragment.newInstance(videoDetails[position])
        } else {
            fragmentCache[position] = VideoDetailFragment.newInstance(videoDetails[position])
        }

        return fragmentCache[position]!!
    }

    override fun getItemCount(): Int {
        return videoDetails.size
    }

    fun getFragment(position: Int): Fragment? {
        return fragmentCache[position]
    }

    fun getDataList(): MutableList<VideoDetailBean> = videoDetails

    fun addVideoDetail(data: VideoDetailBean) {
        videoDetails.add(data)
        // The new item is at the last index, so size - 1 is the position to report.
        notifyItemInserted(videoDetails.size - 1)
    }

}
