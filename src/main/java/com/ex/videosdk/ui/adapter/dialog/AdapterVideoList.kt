/*
 * Binds video search results: the title, performer, joined tags, introduction and cover image.
 * Every case-sensitive occurrence of the current search title in the texts is coloured. The title
 * comes from the constructor or setSearchTitle, and an empty title turns highlighting off.
 * setSearchTitle does not refresh rows, so a new title applies from the next bind.
 */
package com.ex.videosdk.ui.adapter.dialog

import android.text.TextUtils
import android.widget.TextView
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.databinding.EvsItemVideoSearchVideoListBinding
import com.ex.videosdk.ext.setSpanTextColor
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visible
import app.common.Logger

class AdapterVideoList(
    val data: List<VideoListBean>,
    private var mSearchTitle: String = "",
) : BaseBindingAdapter<EvsItemVideoSearchVideoListBinding, VideoListBean>(data) {

    // Highlights every occurrence of the search title in the text
    private fun setTextColor(textView: TextView, text: String?) {
        // Skipped for a null or empty text, or an empty search title, so indexOf never searches
        // for an empty string.
        if (!TextUtils.isEmpty(text) && mSearchTitle.isNotEmpty()) {
            val splitLength = mSearchTitle.length
            var startIndex = 0
            do {
                val index = text!!.indexOf(mSearchTitle, startIndex, false)
                if (index != -1) {
                    // The next search starts after the end of this match, so matches never
                    // overlap.
                    startIndex = index + splitLength
                    // Example: title "ab" in "abcab" first colours 0 to 2. 2 <= 5 - 2 - 1 holds,
                    // so the loop runs again and colours 3 to 5, then stops because 5 > 2.
                    textView.setSpanTextColor(
                        getResourcesColor(context, R.color.color_FC694A),
                        index,
                        startIndex
                    )
                    Logger.warn("setSpecificTextColor, text: %s, startIndex: %s, index: %s, mSearchTitleLength: %s".format(
                        text, startIndex, index, splitLength
                    ))
                } else {
                    // No match leaves -1 in startIndex, which ends the loop.
                    startIndex = index
                }
            } while (startIndex != -1 && startIndex <= (text!!.length - splitLength - 1))
        }
    }

    fun setSearchTitle(searchTitle: String) {
        this.mSearchTitle = searchTitle
    }


    override fun onBindViewHolder(
        holder: VBViewHolder<EvsItemVideoSearchVideoListBinding>,
        position: Int,
        item: VideoListBean?
    ) {
        holder.binding.run {
            item?.let {
                tvVideoTitle.text = it.video_title
                setTextColor(tvVideoTitle, it.video_title)
                // An empty or null performer hides the author view; otherwise the view gets the
                // text and highlighting and is made visible.
                if (TextUtils.isEmpty(it.performer)) tvVideoAuthor.gone() else {
                    tvVideoAuthor.text = it.performer
                    setTextColor(tvVideoAuthor, it.performer)
                    tvVideoAuthor.visible()
                }
                // Tags are joined with single spaces; a null tag_list sets null text, which the
                // TextView shows as empty.
                tvVideoLabel.text = it.tag_list?.joinToString(" ")
                // The highlight runs on the label's displayed text, so span indexes match the
                // joined string in the view.
                setTextColor(tvVideoLabel, tvVideoLabel.text.toString())
                tvVideoDesc.text = it.introduce
                setTextColor(tvVideoDesc, it.introduce)
                ivVideoImage.load(it.logo_img)
            }
        }
    }
}
