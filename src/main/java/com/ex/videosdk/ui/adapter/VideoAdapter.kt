/*
 * Plays one on-demand video per list item with TXVodPlayer and keeps a player for each position in
 * the players map, so scrolling back reuses that player instead of starting playback again.
 * bindPlayer creates a player or attaches the cached one to the holder's video view. Attaching a
 * holder to the window resumes its player, and detaching or recycling the holder pauses it.
 * videoList, players and views are set from outside and must be assigned before the list first
 * asks for its item count.
 */
package com.ex.videosdk.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.R
import com.ex.videosdk.bean.VideoDetailBean
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class VideoAdapter : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>(), ITXVodPlayListener {


    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.evs_layout_item_video_detail, parent, false)
        return VideoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bindPlayer(position)
    }

    override fun onViewAttachedToWindow(holder: VideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Resumes only once the item is actually laid out in the list. onViewDetachedFromWindow
        // pauses it again.
        holder.player?.resume()
    }

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        holder.pause()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * 回收时暂停该Item的视频播放
     */
    override fun onViewRecycled(holder: VideoViewHolder) {
        holder.pause()
        super.onViewRecycled(holder)
    }

    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
    }

    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {

    }

    /**
     * 持有每个Item的播放器与播放视图，已创建的播放器按position复用
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var player: TXVodPlayer? = null
        var playerView: TXCloudVideoView = itemView.findViewById(R.id.txCloudViewDetailList)
        fun bindPlayer(position: Int) {
            // autoPlay is a single adapter field that each bind overwrites, and it is read only
            // when a new player is created. So only the player first made for position 0 starts by
            // itself, and a reused player keeps its original setting.
            autoPlay = position == 0
            // A player already made for this position is reused and attached to this holder's view.
            var mPlayer = players[position]
            if (mPlayer == null) {
                mPlayer = TXVodPlayer(itemView.context).apply {
                    setAutoPlay(autoPlay)
                    setVodListener(this@VideoAdapter)
                    setPlayerView(playerView)
                    startVodPlay(
                        TXPlayInfoParams(
                            videoList[position].video_app_id ?: -1,
                            videoList[position].tcplayer_file_id,
                            videoList[position].tcplayer_sign
                        )
                    )
                }
                players[position] = mPlayer
                views[position] = playerView

            } else {
                // The holder may be a different recycled view from the one the player was created
                // with, so the cached player is pointed at this holder's view.
                mPlayer.setPlayerView(playerView)
                views[position] = playerView
            }
            player = mPlayer

        }

        fun pause() {
            player?.pause()
        }
    }

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     * players and views are keyed by adapter position.
     */
    lateinit var videoList: List<VideoDetailBean>
    lateinit var players: MutableMap<Int, TXVodPlayer>
    lateinit var views: MutableMap<Int, TXCloudVideoView>
    private var autoPlay = false

}
