/*
 * Shows a paged list of video and advert pages in a ViewPager2 for one video passed in as JSON
 * through the intent. initView parses that JSON, attaches the adapter and asks the view model for
 * the detail list by video_id. createObserver fills or extends the adapter from each result,
 * stamping the current video's title, introduction and total count onto every item. Each page
 * change publishes the selected item to the shared event view model.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsActivityVideoDetailListBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailListFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import unnamed.throttleClick
import unnamed.handleListResult
import unnamed.showEmptyPage
import unnamed.showErrorState

/**
 * 视频详情
 */
class VideoDetailListActivity : BaseActivity<EvsActivityVideoDetailListBinding,
        HomeVideoViewModel>() {

    /**
     * Parsed in initView; its video_id keys every list request, and its title, introduce and
     * video_total are copied onto each loaded item.
     */
    var videoDetailBean = VideoDetailBean()

    /**
     * Raw JSON from the "VideoId" extra, or an empty string when the extra is absent.
     */
    var videoDetailJson: String = ""

    /**
     * Built lazily on first use in initView, after viewBinding exists; VIDEO and ADV ordinals
     * select the fragment class for each page, with infinite paging and a page limit of 15.
     */
    private val mAdapter: SmartViewPager2Adapter<VideoDetailBean> by lazy {
        SmartViewPager2Adapter.Builder<VideoDetailBean>(this)
            .addPage(PageParamCons.ContentType.VIDEO.ordinal, VideoDetailListFragment::class.java)
            .addPage(PageParamCons.ContentType.ADV.ordinal, AdvFragment::class.java)
            .setPageLimit(15)
            .setInfinite(true)
            .attachTo(viewBinding.vpVideoDetail)
            .build(ArrayList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        videoDetailJson = intent.getStringExtra("VideoId") ?: ""
        videoDetailBean = videoDetailJson.jsonToBean(VideoDetailBean::class.java)
        // The object stored in loadsir is bound to the pager with a 200 ms throttle, and its
        // callback requests the recommendation list with true, not the detail list.
        loadsir = throttleClick(200L, viewBinding.vpVideoDetail) {
            mViewModel.getRecommendList(true)
        }
        // Load more repeats the exact call used for the first load below.
        mAdapter.setOnLoadMoreListener {
            mViewModel.getVideoDetailList(false, videoDetailBean.video_id)
        }
        viewBinding.vpVideoDetail.adapter = mAdapter
        mViewModel.getVideoDetailList(false, videoDetailBean.video_id)
        viewBinding.vpVideoDetail.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Casts the shared LiveData to MutableLiveData so the selected page's item can be set
            // as the current video.
            override fun onPageSelected(position: Int) {
                (ViewModelAccessor.getEventViewModel().currentVideoDetailInfo as MutableLiveData<VideoDetailBean>).value = mAdapter.getItem(position)
            }
        })

        //状态栏使用浅色图标
        val controller = ViewCompat.getWindowInsetsController(window.decorView)
        controller?.isAppearanceLightStatusBars = false
    }

    override fun createObserver() {
        mViewModel.liveDataVideoDetailList.observe(this) {
            // Runs before isSuccess is checked, so failed results are stamped too.
            it.data.forEach { item ->
                //沿用当前视频的标题、简介和总集数
                item.video_title = videoDetailBean.video_title
                item.introduce = videoDetailBean.introduce
                item.video_total = videoDetailBean.video_total
            }
            if (it.isSuccess) {
                when {
                    it.isRefresh -> {
                        mAdapter.clearData()
                        mAdapter.setData(it.data)
                        loadsir.showSuccess()
                    }
                    it.isLoadMore -> {
                        if (mAdapter.getData().isEmpty()) {
                            mAdapter.setData(it.data)
                        } else {
                            mAdapter.addData(it.data)
                        }
                        loadsir.showContent()
                    }
                    // Reached only when the result is neither a refresh nor a load more: data is
                    // replaced and further load more is stopped.
                    !it.hasMore -> {
                        mAdapter.setData(it.data)
                        mAdapter.loadMoreEnd()
                        loadsir.showContent()
                    }
                    else -> {
                        mAdapter.setData(it.data)
                        mAdapter.loadMoreComplete()
                        loadsir.showContent()
                    }
                }
            } else {
                // A failed load more only ends paging, so pages already shown stay visible instead
                // of an error state.
                if (it.isLoadMore) {
                    mAdapter.loadMoreEnd()
                } else {
                    loadsir.showErrorState(it.errorMessage)
                }
            }
        }
    }

    override fun initClick() {}

    /**
     * 获取当前视频详情信息
     */
    fun getRecommendVideoInfo(): VideoDetailBean = videoDetailBean

    /**
     * Empty, so no loading indicator is shown by this screen.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
