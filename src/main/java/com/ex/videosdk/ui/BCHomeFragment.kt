/*
 * Hosts a three-page home pager (chasing, TV list, recommend) under a tab strip, with optional
 * search and back icons placed over it and SDK flag bits choosing the status bar styling and which
 * icons appear. initView sets margins, logs in and wires clicks. createObserver waits for the app
 * view model's init callback, then doTxVideoInit builds the tabs and selects the starting page on
 * the UI thread. The pager callback records the selected page in the app view model and, when the
 * user drags past the last page, opens the detail list for the selected recommended video.
 */
package com.ex.videosdk.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.databinding.EvsFragmentHomeBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.setImmersiveModeWithStatusBar
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.activity.VideoSearchActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.flyco.tablayout.listener.OnTabSelectListener as TabSelectListener
import kotlin.math.abs

class BCHomeFragment : BaseFragment<EvsFragmentHomeBinding, HomeVideoViewModel>() {
    /**
     * True only while the pager reports SCROLL_STATE_DRAGGING; it is set in
     * onPageScrollStateChanged and read in onPageScrolled.
     */
    private var isDragPage = false
    /**
     * True when the selected page is the last tab (index 2 with three tabs); it is set in
     * onPageSelected.
     */
    private var isLastPage = false
    /**
     * Gate for the drag-past-end jump in onPageScrolled; this class never sets it to false.
     */
    private var canJumpPage = true
    /**
     * Pager index selected once the tabs are built; 2 is the recommend page, the last of the
     * three.
     */
    private var defaultSelectTab = 2

    /**
     * Titles and fragments are passed in the same order, so index 0 is chasing, 1 is the TV list
     * and 2 is recommend; onPageSelected relies on this order.
     */
    private fun initTab() {
        viewBinding.tabHome.setViewPager(
            viewBinding.vpHome,
            mutableListOf(resources.getString(R.string.chasing_list),resources.getString(R.string.drama_list), resources.getString(R.string.recommend_list)),
            this,
            mutableListOf<Fragment>(
                ChasingFragment.newInstance(),
                TvListFragment.newInstance(),
                RecommendNewFragment.newInstance()
            )
        )
        viewBinding.tabHome.setOnTabSelectListener(object : TabSelectListener{
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {

            }

        })
        // The tab strip's size and screen position exist only after layout, so icon placement
        // waits for the first global layout.
        viewBinding.tabHome.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the placement run once, not on every later
                // layout pass.
                viewBinding.tabHome.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val outLocation = IntArray(2)
                viewBinding.tabHome.getLocationOnScreen(outLocation)
                // flag 2 hides the search button
                if ((BCVideoSDK.getInstance().mFlags and 2) != 2){
                    (viewBinding.ivSearch.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Centres the icon vertically on the strip: with the strip at y 60, height
                        // 100 and an icon 48 high, topMargin is 60 + 26 = 86.
                        topMargin = outLocation[1] + (viewBinding.tabHome.height - viewBinding.ivSearch.height) / 2
                        // Half the gap beside the centred strip, less the icon width, then halved
                        // and kept in pixels; abs keeps it non-negative when the icon is
                        // wider than the gap.
                        rightMargin = abs((getScreenWidth(mActivity) - viewBinding.tabHome.width) / 2 - viewBinding.ivSearch.width) / 2
                    }
                    // Header height (status bar plus tab strip) shared through the app view model;
                    // it is set only when the search icon is shown.
                    ViewModelAccessor.getAppViewModel().homeHeadHeight.value = getStatusBarHeight(mActivity) + viewBinding.tabHome.height
                    viewBinding.ivSearch.visible()
                }
                // flag 16 shows the back button
                if ((BCVideoSDK.getInstance().mFlags and 16) == 16){
                    (viewBinding.ivBack.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = outLocation[1] + (viewBinding.tabHome.height - viewBinding.ivBack.height) / 2
                        // Uses the same formula as the search icon's right margin, so the back
                        // icon sits symmetrically on the left.
                        leftMargin = abs((getScreenWidth(mActivity) - viewBinding.tabHome.width) / 2 - viewBinding.ivBack.width) / 2
                    }
                    viewBinding.ivBack.visible()
                }
            }
        })

        viewBinding.vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Fires when, on the last page, a drag produces no pixel offset, as happens while
                // the user keeps pulling past the end; the first two flags come from the other
                // callbacks.
                if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
                    ViewModelAccessor.getAppViewModel().selectRecommendVideoDetail.value?.let {
                        // Skipped when video_id is 0; otherwise the detail list opens at the
                        // stored last episode number.
                        if (it.video_id != 0) {
                            BCVideoSDK.getInstance()
                                .jumpVideoDetailList(this@BCHomeFragment, VideoDetailParams(it.video_id,it.last_episode_no),true)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // With three tabs, only position 2 counts as the last page.
                isLastPage = position == viewBinding.tabHome.tabCount - 1
                // Maps pager positions to PageTab by the order built in initTab, not by PageTab
                // ordinals, which list Recommend first.
                when (position) {
                    0 -> {
                        ViewModelAccessor.getAppViewModel().homeCurrentFragment = PageParamCons.PageTab.Chasing
                    }
                    1 -> {
                        ViewModelAccessor.getAppViewModel().homeCurrentFragment = PageParamCons.PageTab.TV
                    }
                    2 -> {
                        ViewModelAccessor.getAppViewModel().homeCurrentFragment = PageParamCons.PageTab.Recommend
                    }
                }
            }
        })
    }

    override fun createObserver() {
        with(ViewModelAccessor.getAppViewModel()){
            // The tabs are built only inside this callback, so the pager stays empty until
            // initAppObserver invokes it.
            initAppObserver(viewLifecycleOwner,requireContext()){
                doTxVideoInit()
            }
        }
        ViewModelAccessor.getEventViewModel().chasingEmptyClick.observe(viewLifecycleOwner) {
            if (it) {
                // TV.ordinal is 1, which matches the TV list's pager index, so an empty-chasing
                // click moves the pager to the TV page.
                viewBinding.vpHome.currentItem = PageParamCons.PageTab.TV.ordinal
            }
        }
    }

    private fun doTxVideoInit() {
        // runOnUiThread runs the block directly when already on the UI thread and posts it
        // otherwise, so the view work below always happens on the UI thread.
        mActivity.runOnUiThread {
            initTab()
            // Must follow initTab, since the tab strip needs its pager and fragments before a tab
            // can be selected.
            viewBinding.tabHome.setCurrentTab(defaultSelectTab, false)
        }
    }

    override fun lazyLoadData() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun isNavigation() = false

    /**
     * Pushes the tab strip down by the status bar height so it sits below the status bar, which
     * the immersive mode set below lets content draw under.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (viewBinding.tabHome.layoutParams as FrameLayout.LayoutParams).setMargins(
            0,
            getStatusBarHeight(mActivity),
            0,
            0
        )
        mViewModel.loginSDK()
        // flag 4 keeps the status bar style unchanged
        if ((BCVideoSDK.getInstance().mFlags and 4) != 4) {
            statusBarLight(mActivity, false)
        }
        // flag 8 skips the immersive status bar
        if ((BCVideoSDK.getInstance().mFlags and 8) != 8){
            setImmersiveModeWithStatusBar(mActivity)
        }
        if ((BCVideoSDK.getInstance().mFlags and 2) != 2){
            // The search and back clicks are wired under the same flag tests that decide, in
            // initTab, whether each icon is shown.
            viewBinding.ivSearch.clickNoRepeat {
                startActivity(Intent(requireContext(), VideoSearchActivity::class.java))
            }
        }
        if ((BCVideoSDK.getInstance().mFlags and 16) == 16) {
            viewBinding.ivBack.clickNoRepeat {
                requireActivity().finish()
            }
        }
    }

    companion object {
        /**
         * Leaves defaultSelectTab at 2, so the fragment opens on the recommend page.
         */
        @JvmStatic
        fun newInstance() =
            BCHomeFragment()
        @JvmStatic
        fun newInstance(defaultSelectTab : Int) =
            BCHomeFragment().apply {
                // Set directly on the instance, not through the fragment's arguments, before the
                // fragment is attached.
                this.defaultSelectTab = defaultSelectTab
            }
    }

}
