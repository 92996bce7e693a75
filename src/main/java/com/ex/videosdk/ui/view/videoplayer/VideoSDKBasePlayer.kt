/*
 * Wraps a TXVodPlayer in a FrameLayout and stacks three subclass-chosen view bindings (top,
 * content, bottom) over a shared root layout that holds the video surface, pause button and
 * progress bar. Construction inflates the bindings by reflection, creates the player and wires the
 * click and seek listeners. Player events arrive in onPlayEvent and are mapped to a PlayState.
 * updatePlayState then swaps the pause icon and arms or cancels the auto-hide timer. mFlags holds
 * a resume requested before the first INIT state and replays it when INIT arrives, so a source
 * must be set through playWithUrl or playWithFileId before playback can begin.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.databinding.EvsLayoutVideoBaseBinding
import com.ex.videosdk.ext.util.getLayoutInflater
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.lang.reflect.ParameterizedType
import app.player.VideoPlayerCallback
import callback.ClickCallback

/**基础的 视频 播放  */
open class VideoSDKBasePlayer<VBContent: ViewBinding,VBTop: ViewBinding,VBBottom: ViewBinding> : FrameLayout, ITXVodPlayListener {
    companion object {
        const val TAG = "VideoPlayer"
    }
    lateinit var vbRoot: EvsLayoutVideoBaseBinding
    lateinit var vbContent: VBContent
    lateinit var vbTop: VBTop
    lateinit var vbBottom: VBBottom

    //videoPlayerInterFace
    var videoPlayerObserver: VideoPlayerCallback? = null

    /**
     * 控制条消失时间的计时器
     */
    var mDismissControlTime: Long = 2500
    /**
     * True while the dismiss timer is armed; dismissControlTask reposts itself only while this is
     * set, and cancelDismissControlViewTimer clears it.
     */
    var mPostDismiss = false
    /**
     * When false, dismissControlTask returns at once and widgets stay shown.
     */
    var mAutoDismissAllWidget = true

    /**
     * 播放进度
     */
    private var mProgress: Long = 0

    /**
     * 视频总时长
     */
    private var mDuration: Long = 0

    /**
     * 播放器的当前播放状态
     */
    var mCurrentPlayState = PlayState.INIT

    /**
     * Bits of mFlags: FLAGS_INIT is set on the first INIT state, and FLAGS_INIT_DO_RESUME marks a
     * resume requested before that.
     */
    private val FLAGS_INIT = 1
    private val FLAGS_INIT_DO_RESUME = 2
    lateinit var txCloudView: TXCloudVideoView
    lateinit var txVodPlayer: TXVodPlayer
    lateinit var seekBarProgress: SeekBar

    // 初始化完成与待恢复播放的状态标记
    var mFlags = 0
    /**
     * Set only by playWithFileId; resume after END with no URL reads it, so it must have been set
     * by then.
     */
    lateinit var playInfo: TXPlayInfoParams
    /**
     * Non-null means the current source is a URL; playWithFileId clears it, so a replay after END
     * restarts whichever source was started last.
     */
    private var mUrl: String? = null
    /**
     * False until the first error event; the first error asks the observer to retry, later ones
     * pause. Nothing in this class sets it back to false.
     */
    var mIsReTry264 = false
    var lastClickTime: Long = 0
    /**
     * Renames the property's JVM setter so it does not clash with the fluent setClickCallBack
     * function, which takes the same parameter type.
     */
    @set:JvmName("setClickCallBackValue")
    var clickCallBack: ClickCallback? = null

    /**
     * Playback position in seconds, read straight from the player.
     */
    val currentTime: Float
        get() = txVodPlayer.currentPlaybackTime

    /**
     * Every constructor delegates to init, so bindings and player exist before any other member is
     * used.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    /**
     * Order matters: the child bindings are inflated first, then the root is attached to this
     * view, then the child roots go into its containers. txCloudView must be assigned before
     * initPlayer binds the player to it. A null context fails at the root inflate.
     */
    open fun init(context: Context?) {
        val clazz: Class<*> = this.javaClass
        val type = clazz.genericSuperclass as ParameterizedType
        val clazzVBContent = type.actualTypeArguments[0] as Class<*>
        val clazzVBTop = type.actualTypeArguments[1] as Class<*>
        val clazzVBBottom = type.actualTypeArguments[2] as Class<*>
        // Every generated ViewBinding has a static inflate(LayoutInflater); invoke is called with
        // a null receiver because the method is static.
        val methodVBContentInflate = clazzVBContent.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val methodVBTopInflate = clazzVBTop.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val methodVBBottomInflate = clazzVBBottom.getDeclaredMethod("inflate", LayoutInflater::class.java)
        vbContent = methodVBContentInflate.invoke(null,context?.getLayoutInflater()) as VBContent
        vbTop = methodVBTopInflate.invoke(null,context?.getLayoutInflater()) as VBTop
        vbBottom = methodVBBottomInflate.invoke(null,context?.getLayoutInflater()) as VBBottom
        // 切换成vodplayer的ui布局
        vbRoot = EvsLayoutVideoBaseBinding.inflate(context?.getLayoutInflater()!!,this,true)
        vbRoot.layoutVideoBaseTop.addView(vbTop.root)
        vbRoot.layoutVideoBaseContent.addView(vbContent.root)
        vbRoot.layoutVideoBaseBottom.addView(vbBottom.root)
        txCloudView = vbRoot.txCloudView
        initPlayer(context)

        // Toggles on the player's real isPlaying state, not on mCurrentPlayState.
        vbRoot.ivPause.setOnClickListener {
            if (txVodPlayer.isPlaying
            ) {
                pause()
                videoPlayerObserver?.onPauseClick()
            } else {
                resume()
                videoPlayerObserver?.onPlayClick()
            }
        }
        // Only PAUSE and END resume; INIT, PLAYING and LOADING all pause. The widgets are then
        // shown and the auto-hide countdown restarts.
        vbRoot.root.setOnClickListener {
            if (mCurrentPlayState == PlayState.PAUSE || mCurrentPlayState == PlayState.END) {
                resume()
            } else {
                pause()
            }
            showAllWidget()
            startDismissControlViewTimer()
        }
        // Looked up in the whole inflated tree, so the id may live in any binding. It stays
        // invisible until the PLAYING state shows it.
        seekBarProgress = findViewById<SeekBar>(R.id.bottomProgress)!!
        seekBarProgress.setProgress(-1)
        seekBarProgress.invisible()
        seekBarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires for programmatic updates from updateVideoProgress. Example: mDuration 120
            // s, max 100, progress 25 gives pos 30 and the text "00:30 / 02:00".
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val duration: Long = mDuration
                val pos = duration * (progress / seekBar.max.toFloat())
                vbRoot.tvProgressTime.text = formattedTime(pos.toLong()) + " / " + formattedTime(mDuration)
                seekBar.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                vbRoot.tvProgressTime.visible()
            }

            // The time label is visible only while dragging; a paused player resumes after the
            // seek.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                vbRoot.tvProgressTime.gone()
                val progress = seekBar.progress
                val max = seekBar.max
                if (progress < 0 || progress > max) {
                    return
                }
                // Seek target in seconds; with mDuration 120 and progress 50 of 100, dest is 60f.
                val dest = mDuration * (progress / max.toFloat())
                txVodPlayer.seek(dest)
                if (mCurrentPlayState == PlayState.PAUSE) {
                    resume()
                }
            }
        })
    }

    /**
     * The listener is registered last, so every later player event reaches onPlayEvent.
     */
    private fun initPlayer(context: Context?) {
        txVodPlayer = TXVodPlayer(context)
        // 关联 TXVodPlayer 和 TXCloudVideoView
        txVodPlayer.setPlayerView(txCloudView)
        // 设置点播播放参数
        val vodConfig = TXVodPlayConfig()
        // Preferred resolution is given as a pixel count, 1280 × 720 = 921600.
        vodConfig.setPreferredResolution((1280 * 720).toLong())
        txVodPlayer.setConfig(vodConfig)
        txVodPlayer.setBitrateIndex(-1)
        txVodPlayer.enableHardwareDecode(true)

        // 关联 IVodPlayListener 监听器 => 配置播放回调
        txVodPlayer.setVodListener(this)
    }

    fun isPlaying(): Boolean {
        return txVodPlayer.isPlaying
    }

    /** 设置播放的 连接和fileId  */
    fun playWithFileId(playInfo: TXPlayInfoParams): VideoSDKBasePlayer<VBContent,VBTop,VBBottom> {
        this.playInfo = playInfo
        mUrl = null
        txVodPlayer.startVodPlay(this.playInfo)
        updateVideoProgress(0,0,0)
        Log.i(TAG, "playWithFileId: $playInfo")
        return this
    }

    /**
     * playInfo is left untouched, but mUrl takes precedence in resume and currentSource.
     */
    fun playWithUrl(url: String): VideoSDKBasePlayer<VBContent,VBTop,VBBottom> {
        mUrl = url
        txVodPlayer.startVodPlay(url)
        updateVideoProgress(0,0,0)
        return this
    }

    /** 设置 点击事件 */
    fun setClickCallBack(clickCallBack: ClickCallback?): VideoSDKBasePlayer<VBContent,VBTop,VBBottom> {
        this.clickCallBack = clickCallBack
        return this
    }

    /** 跳到 秒 处 */
    fun seekTo(seconds: Int) {
        txVodPlayer.seek(seconds.toFloat())
    }

    /** 是否 自动 播放 */
    fun setAutoPlayer(autoPlay: Boolean): VideoSDKBasePlayer<VBContent,VBTop,VBBottom> {
        txVodPlayer.setAutoPlay(autoPlay)
        return this
    }

    /** 设置 监听事件  */
    fun setVideoPlayerCallBack(videoPlayerObserver: VideoPlayerCallback):VideoSDKBasePlayer<VBContent,VBTop,VBBottom> {
        this.videoPlayerObserver = videoPlayerObserver
        return this
    }

    /**
     * 开始播放
     */
    fun resume() {
        // The pending bit is consumed in updatePlayState(INIT), which calls resume again once
        // FLAGS_INIT is set.
        if (mFlags and FLAGS_INIT != FLAGS_INIT) {
            mFlags = mFlags or FLAGS_INIT_DO_RESUME
        } else {
            // After the end of playback the old session is torn down and the same playInfo or
            // URL is started again from zero.
            if (mCurrentPlayState == PlayState.END) {
                // 重试
                reset()
                // reset detached the listener, so it is set again before restarting, or events
                // would no longer reach onPlayEvent.
                videoPlayerObserver?.onPlayResume()
                txVodPlayer.setStartTime(0f)
                txVodPlayer.setVodListener(this)
                val url = mUrl
                if (url != null) playWithUrl(url) else playWithFileId(playInfo)
                updateVideoProgress(0, 0, 0)
            } else {
                // Guard prevents a second onPlayResume when already playing.
                if (!txVodPlayer.isPlaying) {
                    txVodPlayer.resume()
                    videoPlayerObserver?.onPlayResume()
                }
            }
        }
    }

    /** 重置 */
    fun reset() {
        txVodPlayer.setVodListener(null)
        txVodPlayer.stopPlay(false)
        videoPlayerObserver?.onPlayInit()
        updatePlayState(PlayState.INIT)
    }

    /**
     * Before init, this clears a pending resume, so a resume followed by pause before INIT cancels
     * out.
     */
    fun pause() {
        if (mFlags and FLAGS_INIT != FLAGS_INIT) {
            mFlags = mFlags and FLAGS_INIT_DO_RESUME.inv()
        } else {
            txVodPlayer.pause()
            videoPlayerObserver?.onPlayPause()
            updatePlayState(PlayState.PAUSE)
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        txVodPlayer.stopPlay(false)
        txCloudView.onDestroy()
    }

    // 重写 父类的 touch 方法，消费所有触摸事件
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }


    /**
     * Positive codes drive state and observer callbacks in the when. Any negative code is then
     * treated as an error below.
     */
    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        // 自定义播放控制UI逻辑
        when (event) {
            TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> updatePlayState(PlayState.PLAYING)
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN ->{
                videoPlayerObserver?.onPlayBegin(param.getString("EVT_PLAY_NAME"))
                updatePlayState(PlayState.PLAYING)
            }
            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                videoPlayerObserver?.onPlayLoading()
                updatePlayState(PlayState.LOADING)
            }
            // Milliseconds become whole seconds by integer division, e.g. 65500 ms gives 65 s.
            // With a zero duration the bar is left alone, but the observer is still told.
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS ->{
                val progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
                val duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)
                val playable = param.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS)
                // duration 为 0 时不刷新进度条
                if(duration!= 0){
                    updateVideoProgress(progress.toLong() / 1000, duration.toLong() / 1000, playable.toLong() / 1000)
                }
                videoPlayerObserver?.onPlayProgress((progress / 1000).toLong(), (duration / 1000).toLong(), (playable / 1000).toLong())
            }
            TXLiveConstants.PLAY_EVT_PLAY_END ->{
                videoPlayerObserver?.onPlayEvtEnd()
                updatePlayState(PlayState.END)
            }
            // Entering INIT sets FLAGS_INIT and fires any resume requested earlier.
            TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED ->{
                startDismissControlViewTimer()
                updatePlayState(PlayState.INIT)
                videoPlayerObserver?.onPlayPrepare()
            }
            TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC ->{
                // The bar's max becomes the duration reported here, so progress steps follow that
                // value.
                seekBarProgress.max = param.getInt(TXLiveConstants.EVT_PLAY_DURATION)
            }
            TXLiveConstants.PLAY_ERR_HEVC_DECODE_FAIL -> Log.e(
                TAG,
                "PLAY_ERR_HEVC_DECODE_FAIL: " + currentSource()
            )
            else -> {}
        }

        // The player is stopped on every error. The first error logs code 40001 and asks the
        // observer to retry; later errors log 40002 and show the paused state.
        if (event < 0) {
            // 当前视频播放出现错误
            // 如果是点播，可以调用接口，停止播放
            txVodPlayer.stopPlay(true)
            if (mIsReTry264) {
                updatePlayState(PlayState.PAUSE)
                logVideo(40002, param.getString(TXLiveConstants.EVT_MSG) ?: "")
            } else {
                logVideo(40001, param.getString(TXLiveConstants.EVT_MSG) ?: "")
                mIsReTry264 = true
                videoPlayerObserver?.onReTry()
            }
        }
    }

    private fun logVideo(code: Int, msg: String) {
        Log.e(TAG, "logVideo: code:[$code]-------{$msg}, fileId: " + currentSource())
    }

    /**
     * Prefers the URL, then the fileId, and returns null when neither was ever set.
     */
    private fun currentSource(): String? =
        mUrl ?: if (::playInfo.isInitialized) playInfo.fileId else null

    /**
     * 播放状态
     */
    enum class PlayState {
        INIT, PLAYING, PAUSE, LOADING, END
    }

    /**
     * mCurrentPlayState is assigned last, so the nested resume in INIT still sees the old state.
     * On a first start that state is INIT, so resume takes the plain txVodPlayer.resume path.
     */
    open fun updatePlayState(state: PlayState) {
        when (state) {
            PlayState.INIT -> {
                mFlags = mFlags or FLAGS_INIT
                if (mFlags and FLAGS_INIT_DO_RESUME == FLAGS_INIT_DO_RESUME) {
                    mFlags = mFlags xor FLAGS_INIT_DO_RESUME
                    resume()
                }
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)
            }
            PlayState.PLAYING -> {
                seekBarProgress.visible()
                startDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_pause_normal)
            }
            PlayState.LOADING -> {
                startDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_pause_normal)
            }
            PlayState.PAUSE -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)
            }
            PlayState.END -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)
            }
        }
        mCurrentPlayState = state
    }

    /**
     * The top binding is never shown or hidden by this pair.
     */
    open fun showAllWidget() {
        vbRoot.ivPause.visible()
        vbContent.root.visible()
        vbBottom.root.visible()
    }

    /**
     * The pause icon stays visible only while the player is not playing.
     */
    open fun hideAllWidget() {
        vbRoot.ivPause.visibleOrGone(!txVodPlayer.isPlaying)
        vbContent.root.gone()
        vbBottom.root.gone()
    }

    /**
     * 隐藏微信备案信息
     */
    fun hideRegistrationNumber() {
        val wxRegistrationNumberView = findViewById<TextView?>(R.id.tvWxRegistrationNumber)
        wxRegistrationNumberView?.gone()
    }

    /**
     * 显示微信备案信息
     */
    fun showRegistrationNumber() {
        val wxRegistrationNumberView = findViewById<TextView?>(R.id.tvWxRegistrationNumber)
        wxRegistrationNumberView?.visible()
    }

    /**
     * 3725 s gives "01:02:05"; 125 s gives "02:05", because hours are dropped when zero.
     */
    fun formattedTime(second: Long): String {
        var second = second
        val hh = second / 3600
        val mm = second % 3600 / 60
        second %= 60
        return if (hh != 0L) {
            "${asTwoDigit(hh)}:${asTwoDigit(mm)}:${asTwoDigit(second)}"
        } else  {
            "${asTwoDigit(mm)}:${asTwoDigit(second)}"
        }
    }

    /**
     * Only pads single digits; 123 stays "123".
     */
    fun asTwoDigit(digit: Long): String {
        return (if (digit < 10) "0" else "") + digit
    }

    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {

    }

    /**
     * Hides widgets only in PLAYING, LOADING or PAUSE states, then repeats every
     * mDismissControlTime ms while mPostDismiss is set.
     */
    var dismissControlTask: Runnable = object :Runnable {
        override fun run() {
            if (!mAutoDismissAllWidget) return
            if (mCurrentPlayState != PlayState.INIT
                && mCurrentPlayState != PlayState.END
            ) {
                hideAllWidget()
                if (mPostDismiss) {
                    postDelayed(this, mDismissControlTime)
                }
            }
        }
    }

    /**
     * Cancelling first keeps at most one pending task on the view's queue.
     */
    fun startDismissControlViewTimer() {
        cancelDismissControlViewTimer()
        mPostDismiss = true
        postDelayed(
            dismissControlTask, mDismissControlTime.toLong()
        )
    }

    fun cancelDismissControlViewTimer() {
        mPostDismiss = false
        removeCallbacks(dismissControlTask)
    }

    /**
     * 刷新 进度条 和 时间
     *
     * @param current  当前播放进度（秒）
     * @param duration  视频总时长（秒）
     * @param playable  可播放时长（秒）
     */
    fun updateVideoProgress(current:Long,duration:Long, playable:Long) {
        val newProgress =  if (current < 0) 0 else current
        mProgress = newProgress
        val newDuration =  if (duration < 0) 0 else duration
        mDuration = newDuration

        var progressValue = 1f
        if(duration > 0){
            progressValue = newProgress / newDuration.toFloat()
        }
        if(progressValue in 0.0..1.0){
            seekBarProgress.progress = Math.round(progressValue * seekBarProgress.max)
        }

        // Buffered share of mDuration; playable 0 forces the secondary bar to 0.
        var secondaryProgress = 1f
        if(playable > 0){
            secondaryProgress = playable / mDuration.toFloat()
        }
        if(playable == 0L){
            secondaryProgress = 0f
        }
        if(secondaryProgress in 0.0..1.0){
            seekBarProgress.secondaryProgress = Math.round(secondaryProgress * seekBarProgress.max)
        }
    }
}
