/*
 * Pages through recommended videos in a looping ViewPager2 whose adapter builds a
 * VideoRecommendFragment or an AdvFragment for each item, keyed by ContentType ordinal. The first
 * lazy load and the retry block given to throttleClick both call getRecommendList(true). When the
 * adapter's data listener asks for more, the fragment calls getRecommendList(false). Results from
 * liveDataRecommendList replace the data on refresh or append it otherwise, and each selected page
 * is published to the app ViewModel's selectRecommendVideoDetail. Pull-to-refresh only closes its
 * header after loadingDelay, without reloading.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.base.getAppViewModel
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsFragmentRecommendBinding
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import listener.FragmentDataListener
import unnamed.throttleClick
import unnamed.handleListResult
import unnamed.showEmptyPage
import unnamed.showErrorState

class RecommendFragment : BaseFragment<EvsFragmentRecommendBinding, HomeVideoViewModel>() {

    /**
     * Built lazily on first use, which is the setDataListener call in initView, because attachTo
     * needs viewBinding.vpRecommend. It is given a page limit of 15 and looping, and the list
     * starts empty.
     */
    private val mAdapter: SmartViewPager2Adapter<VideoDetailBean> by lazy {
        SmartViewPager2Adapter.Builder<VideoDetailBean>(this)
            .addPage(PageParamCons.ContentType.VIDEO.ordinal, VideoRecommendFragment::class.java)
            .addPage(PageParamCons.ContentType.ADV.ordinal, AdvFragment::class.java)
            .setPageLimit(15)
            .setLoop(true)
            .attachTo(viewBinding.vpRecommend)
            .build(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        loadsir = throttleClick(
            200,
            viewBinding.vpRecommend
        ) {
            mViewModel.getRecommendList(true)
        }
        // Paging comes from the adapter's onLoadMore, not from the refresh layout's footer.
        viewBinding.refreshRecommend.setEnableLoadMore(
            false
        )
        viewBinding.refreshRecommend.setOnRefreshListener { refreshLayout ->
            loadingDelay {
                refreshLayout.finishRefresh()
            }
        }

        mAdapter.setDataListener(object :FragmentDataListener<VideoDetailBean>{
            override fun onLoadMore(smartAdapter: SmartViewPager2Adapter<VideoDetailBean>) {
                mViewModel.getRecommendList(false)
            }
        })
        viewBinding.vpRecommend.adapter = mAdapter
        viewBinding.vpRecommend.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The cast throws ClassCastException if selectRecommendVideoDetail is not a
            // MutableLiveData; the item at the selected position, possibly null, is posted.
            override fun onPageSelected(position: Int) {
                (getAppViewModel().selectRecommendVideoDetail as MutableLiveData<VideoDetailBean?>).value =
                    mAdapter.getItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })
    }


    override fun createObserver() {


        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // A refresh clears the adapter before setting the new list, so pages loaded
                // earlier are dropped.
                if (it.isRefresh) {
                    //加载到数据
                    mAdapter.clear()
                    mAdapter.setData(it.listData)
                    loadsir.showSuccess()
                } else if (!it.isSuccess) {
                    mAdapter.clear()
                    if (mAdapter.data.isEmpty()) {
                        mAdapter.setData(it.listData)
                    } else {
                        mAdapter.addData(it.listData)
                    }
                    //加载完毕
                    loadsir.showSuccess()
                } else if (it.hasMore) {
                    // A non-refresh success appends the new page to the loaded data.
                    mAdapter.addData(it.listData)
                    mAdapter.loadMoreComplete()
                    loadsir.showSuccess()
                } else {
                    // Without hasMore the page is still appended before loadMoreEnd is called.
                    mAdapter.addData(it.listData)
                    //显示加载完毕不再显示加载更多
                    mAdapter.loadMoreEnd()
                    loadsir.showSuccess()
                }
            } else if (!it.isSuccess) {
                //加载失败
                loadsir.showErrorState(it.errMessage)
            } else {
                mAdapter.loadMoreComplete()
            }

        }


        getAppViewModel().homeHeadHeight.observe(viewLifecycleOwner) {
            // The header height is homeHeadHeight divided by 1.3 as a Float: 130 gives 100.0 and 0
            // gives 0.0.
            viewBinding.refreshRecommend.setHeaderHeight((it / 1.3).toFloat())
        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
        // First load, with true marking a refresh that replaces the adapter data.
        mViewModel.getRecommendList(true)
    }

    /**
     * 显示加载框
     */
    override fun showLoading(message: String) {

    }

    override fun isNavigation(): Boolean {
        return false
    }


    /**
     * 隐藏加载框
     */
    override fun dismissLoading() {
    }

    companion object {
        @JvmStatic
        fun newInstance(): RecommendFragment {
            return create()
        }

        fun create(): RecommendFragment {
            return RecommendFragment()
        }
    }


}
