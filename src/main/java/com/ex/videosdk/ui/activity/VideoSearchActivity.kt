/*
 * Runs a video search screen that switches between a search-history panel and a paged, refreshable
 * result list. Typed text is held in mSearchInputContent; a search saves the term through
 * SearchHistoryRepository, moves it to the head of the history list and asks HomeVideoViewModel
 * for results. Results come back through liveSearchVideoList in createObserver and go to
 * handleListResult with the result adapter and refresh layout. Refresh, load-more and the retry
 * callback all go through initData, which does nothing while the query is empty.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.viewpage2.layoutmanager.AutoLineFeedLayoutManager
import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity
import com.ex.videosdk.databinding.EvsDialogVideoSearchBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.view.afterTextChange
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.statusBarHeights
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.adapter.dialog.AdapterSearchHistory
import com.ex.videosdk.ui.adapter.dialog.AdapterVideoList
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.SearchHistoryRepository

import java.util.LinkedList

import app.common.Logger

import unnamed.throttleClick
import unnamed.handleListResult
import unnamed.showEmptyPage
import unnamed.showErrorState

class VideoSearchActivity : BaseActivity<EvsDialogVideoSearchBinding, HomeVideoViewModel>() {

    /**
     * The current query; an empty string means no search is active, and the refresh, load-more and
     * back actions check it.
     */
    private var mSearchInputContent = ""

    /**
     * Backing list for the history adapter, newest term first; the search button and the clear
     * action change it alongside the repository.
     */
    private val mAdapterHistoryLinkList = LinkedList<VideoHistoryBean>()
    /**
     * Built on first use, which is initHistoryAdapter during initView. Stored entries are added
     * with addFirst, so their order is reversed: repository entries A, B, C show as C, B, A. When
     * the repository returns null, the adapter starts on a fresh empty list.
     */
    private val mAdapterHistoryList by lazy {
        val searchHistories: List<VideoSearchHistoryDaoEntity>? = SearchHistoryRepository.getSearchHistories()
        if (searchHistories != null) {
            for (entity in searchHistories) {
                val bean = VideoHistoryBean(entity.searchName)
                mAdapterHistoryLinkList.addFirst(bean)
            }
            AdapterSearchHistory(mAdapterHistoryLinkList)
        } else {
            AdapterSearchHistory(mutableListOf())
        }
    }
    private val mAdapterVideoList: AdapterVideoList by lazy {
        AdapterVideoList(mutableListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The value returned by throttleClick is kept in loadsir, and its callback reloads the
        // first page through initData(true).
        loadsir = throttleClick(500L, viewBinding.refreshBase) {
            initData(true)
        }
        // Hidden at start so that only the history panel shows until a search runs.
        loadsir.loadLayout.invisible()

        viewBinding.refreshBase.setOnLoadMoreListener loadMore@{
            if (mSearchInputContent.isEmpty()) return@loadMore
            initData(false)
        }
        viewBinding.refreshBase.setOnRefreshListener refresh@{
            if (mSearchInputContent.isEmpty()) return@refresh
            initData(true)
        }
        statusBarLight(this, true)

        // Waits for the first layout pass, then removes itself so the margin is set only once.
        viewBinding.tvHead.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewBinding.tvHead.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layoutParams = viewBinding.tvHead.layoutParams
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // Pushes the header below the status bar plus 5dp; for example a 72px status
                    // bar plus 15px from getDp2px(5) gives an 87px top margin.
                    params.setMargins(0, statusBarHeights(this@VideoSearchActivity) + getDp2px(5), 0, 0)
                    viewBinding.tvHead.setLayoutParams(params)
                }
            }
        )
        initHistoryAdapter()
        initVideoListAdapter()
    }

    override fun initClick() {
        // With an empty query, back closes the screen; otherwise it clears the query and returns
        // to the history panel, like the close icon does.
        viewBinding.back.clickNoRepeat {
            if (mSearchInputContent.isEmpty()) {
                finish()
            } else {
                viewBinding.etSearchInput.setTextEx("")
                etSearchInputChangeEvent("")
                viewBinding.clHistoryBox.visible()
                viewBinding.refreshBase.invisible()
                loadsir.loadLayout.gone()
            }
        }
        // Deletes all stored history, then empties both the backing list and the adapter.
        viewBinding.tvHistoryRecovery.clickNoRepeat {
            SearchHistoryRepository.deleteAllSearchHistories()
            mAdapterHistoryLinkList.clear()
            mAdapterHistoryList.submitList(mutableListOf())
        }
        // Reads the query from the input, not from the field, so the text on screen is what gets
        // searched.
        viewBinding.tvSearchBtn.clickNoRepeat {
            mSearchInputContent = viewBinding.etSearchInput.text.toString()
            if (mSearchInputContent.isEmpty()) return@clickNoRepeat

            val repository = SearchHistoryRepository
            // Any stored entries with the same name are removed from the repository and from the
            // backing list, so a repeated term appears once, at the head.
            val list = repository.findSearchHistoriesByName(mSearchInputContent)
            if (list != null && list.size > 0) {
                repository.deleteSearchHistories(list)
                for (entity in list) {
                    val iterator = mAdapterHistoryLinkList.iterator()
                    while (iterator.hasNext()) {
                        val bean = iterator.next()
                        if (bean.search_name == entity.searchName) {
                            iterator.remove()
                        }
                    }
                }
            }
            // The new term is saved and put at the head of the list; an
            // UnsupportedOperationException here is only logged, and the search still goes ahead.
            try {
                SearchHistoryRepository.insertSearchHistory(VideoSearchHistoryDaoEntity(mSearchInputContent))
                mAdapterHistoryLinkList.addFirst(VideoHistoryBean(mSearchInputContent))
                mAdapterHistoryList.submitList(mAdapterHistoryLinkList)
            } catch (e: UnsupportedOperationException) {
                Logger.debug(String.format("mAdapterHistoryList add UnsupportedOperationException, message: ${e.message}"))
                e.printStackTrace()
            }

            // Switches from the history panel to the result list and loads the first page.
            mAdapterVideoList.setSearchTitle(mSearchInputContent)
            viewBinding.refreshBase.visible()
            viewBinding.clHistoryBox.gone()
            loadsir.loadLayout.visible()
            initData(true)
        }
        viewBinding.etSearchInput.afterTextChange {
            etSearchInputChangeEvent(it)
        }
        viewBinding.ivSearchCloseIcon.clickNoRepeat {
            viewBinding.etSearchInput.setTextEx("")
            etSearchInputChangeEvent("")
            viewBinding.clHistoryBox.visible()
            viewBinding.refreshBase.invisible()
            loadsir.loadLayout.gone()
        }
    }

    /**
     * Keeps the query in step with the input and shows the close icon only while there is text;
     * the visibility checks change the icon only when its state must flip.
     */
    private fun etSearchInputChangeEvent(searchInputContent: String) {
        mSearchInputContent = searchInputContent

        if (TextUtils.isEmpty(searchInputContent) && viewBinding.ivSearchCloseIcon.visibility == View.VISIBLE) {
            viewBinding.ivSearchCloseIcon.invisible()
        } else if (!TextUtils.isEmpty(searchInputContent) && viewBinding.ivSearchCloseIcon.visibility != View.VISIBLE) {
            viewBinding.ivSearchCloseIcon.visible()
        }
    }

    override fun createObserver() {
        // Each result from the view model goes to handleListResult together with the result
        // adapter, loadsir, the list view and the refresh layout.
        mViewModel.liveSearchVideoList.observe(this) {
            handleListResult(
                it,
                mAdapterVideoList,
                loadsir,
                viewBinding.rvSearchVideoList,
                viewBinding.refreshBase
            )
        }
    }

    /**
     * 获取数据
     */
    private fun initData(isRefresh: Boolean) {
        // Guards every caller; isRefresh is passed through unchanged to getVideoList.
        if (mSearchInputContent.isEmpty()) return
        mViewModel.getVideoList(isRefresh, mSearchInputContent)
    }

    /**
     * 初始化历史搜索列表
     */
    private fun initHistoryAdapter() {
        // History chips are laid out horizontally by AutoLineFeedLayoutManager, 5dp apart.
        val manager = AutoLineFeedLayoutManager(this)
        manager.setOrientation(LinearLayoutManager.HORIZONTAL)
        viewBinding.rvHistoryList.init(
            manager = manager,
            adapter = mAdapterHistoryList,
            isVPScroll = false,
            isAdapterAnim = false
        )
        viewBinding.rvHistoryList.addItemDecoration(
            GridSpacingItemDecoration(0, getDp2px(5), true)
        )
        // Tapping a history term puts it into the query and the input and moves the cursor to its
        // end; it does not start a search until the search button is pressed.
        mAdapterHistoryList.setOnItemClickListener { adapter, view, position ->
            mSearchInputContent =
                (adapter.items[position] as VideoHistoryBean).search_name
            viewBinding.etSearchInput.setTextEx((adapter.items[position] as VideoHistoryBean).search_name)
            viewBinding.etSearchInput.setSelection((adapter.items[position] as VideoHistoryBean).search_name.length)
        }

    }

    /**
     * 初始化视频列表
     */
    private fun initVideoListAdapter() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.rvSearchVideoList.init(
            manager = linearLayoutManager,
            adapter = mAdapterVideoList,
            isVPScroll = false,
            isAdapterAnim = false
        )
        // Opens the detail screen for the tapped result, identified only by its video_id.
        mAdapterVideoList.setOnItemClickListener { adapter, view, position ->
            BCVideoSDK.getInstance().jumpVideoDetailList(
                this@VideoSearchActivity,
                VideoDetailParams(
                    video_id = (adapter.items[position] as VideoListBean).video_id
                )
            )
        }
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Shows the shared loading dialog; the message argument is not displayed.
     */
    override fun showLoading(message: String) {
        loadingDialog.show()
    }
}
