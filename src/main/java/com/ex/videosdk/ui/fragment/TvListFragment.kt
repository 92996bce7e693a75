/*
 * Shows a refreshable RecyclerView list of TV items and loads it only after
 * SdkLoginHelper.ensureLogin reports success, which then calls the view model's getTvList. Results
 * arrive through liveDataTvList and go to handleListResult along with the adapter, the recycler
 * and the refresh layout. The list's top margin follows appViewModel.homeHeadHeight: it is applied
 * once in initView and again on every change. When the lowest bit of the state argument is set,
 * createObserver also registers the app-lifecycle observer and starts an SDK login.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.databinding.EvsFragmentTvListBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.adapter.AdapterTv
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.zjch.common.network.base.AppException
import app.login.SdkLoginHelper
import unnamed.throttleClick
import unnamed.handleListResult
import unnamed.showEmptyPage
import unnamed.showErrorState

class TvListFragment :
    BaseRefreshRecyclerFragment<EvsFragmentTvListBinding, HomeVideoViewModel>() {

    /**
     * Bit flags read from the PARAM_STATE argument in initView. Only bit 0 is checked: a value of
     * 1 or 3 enables the extra branch in createObserver, and 0 or 2 does not.
     */
    private var mState: Int = 0

    /**
     * Moves the list below a header. The top margin is the given height plus 10 dp in pixels, so a
     * height of 0 still leaves a 10 dp gap. The cast requires the parent to supply
     * FrameLayout.LayoutParams, and assigning the params back applies the new margin.
     */
    private fun setHomeHeight(height: Int) {
        val params = viewBinding.recBaseTvList.root.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, height + 10.dp2px, 0, 0)
        viewBinding.recBaseTvList.root.layoutParams = params
    }

    override fun createObserver() {
        mViewModel.liveDataTvList.observe(viewLifecycleOwner) { state ->
            val recycler = viewBinding.recBaseTvList.recBase
            val refresh = viewBinding.recBaseTvList.refreshBase
            handleListResult(state, adapterTv, loadsir, recycler, refresh)
        }
        // The app view model is only touched when BCApplication reports that it exists, both here
        // and in the lifecycle branch below.
        if (BCApplication.hasAppViewModel()) {
            appViewModel.homeHeadHeight.observe(viewLifecycleOwner) {
                // Control height
                setHomeHeight(it)
            }
        }

        // Bit 0 of the state, e.g. 5 and 1 pass while 4 fails.
        if ((mState and 1) == 1) {
            // App lifecycle
            if (BCApplication.hasAppViewModel()) {
                appViewModel.initAppObserver(viewLifecycleOwner, requireContext()) {
                    // When the lifecycle callback fires, the header height becomes the SDK's
                    // mHomeHeight if it is zero or more, and the status bar height otherwise.
                    // Writing homeHeadHeight then reaches setHomeHeight through the observer
                    // above.
                    loadingDelay {
                        if (BCVideoSDK.getInstance().mHomeHeight >= 0) {
                            appViewModel.homeHeadHeight.value = BCVideoSDK.getInstance().mHomeHeight
                        } else {
                            appViewModel.homeHeadHeight.value = mActivity.getStatusBarHeight()
                        }
                    }
                }
            }
            // Runs whenever bit 0 is set, even without an app view model.
            mViewModel.loginSDK()
        }
    }

    lateinit var adapterTv: AdapterTv

    override fun initAdapter(view: View) {
        super.initAdapter(view)
        adapterTv = AdapterTv(ArrayList()) { videoBean, _ ->
          BCVideoSDK.getInstance().jumpVideoDetailList(this, VideoDetailParams(videoBean.video_id))
        }
        adapterTv.addOnItemChildClickListener(R.id.tvItemTvListMore, object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A null item for the position sends menu_id 0.
                BCVideoSDK.getInstance().jumpTvDetailList(this@TvListFragment, adapterTv.getItem(position)?.menu_id ?: 0)
            }
        })

        viewBinding.recBaseTvList.recBase.init(
            LinearLayoutManager(context),
            adapterTv
        )
    }

    override fun lazyLoadData() {
        initData(true)
    }

    /**
     * The flag b is passed unchanged to getTvList on each successful login.
     */
    override fun initData(b: Boolean) {
        val call: OnApiCallbackListener<String> = object : OnApiCallbackListener<String> {
            override fun onError(e: AppException?) {
                // Stops the refresh indicator so it does not keep spinning after a failure. A null
                // exception shows an empty message.
                viewBinding.recBaseTvList.refreshBase.finishRefresh()
                loadsir.showErrorState(e?.errorMsg ?: "")
            }
            override fun onSuccess(data: String) {
                requestTvList(data)
            }
            fun requestTvList(token: String) {
                mViewModel.getTvList(b)
            }
        }
        // The list is requested only after login succeeds; a login error shows the error page.
        SdkLoginHelper.ensureLogin(call)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mState = requireArguments().getInt(PARAM_STATE)
        // The retry action is throttled to 500 ms and reloads with true, the same flag that
        // lazyLoadData uses.
        loadsir = throttleClick(500L, viewBinding.recBaseTvList.refreshBase) {
            initData(true)
        }
        // Control height
        val h = appViewModel.homeHeadHeight.value ?: 0
        setHomeHeight(h)

    }

    override fun onResume() {
        super.onResume()
        // The flag belongs to the activity window, so it stays on until something clears it.
        // Clearing it on every resume lets the screen turn off on this list.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    /**
     * Left empty, so these hooks show and hide no loading UI for this fragment.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun isNavigation(): Boolean = false

    companion object {
        private const val PARAM_STATE = "gState"

        @JvmStatic
        fun newInstance(): TvListFragment = createDefault()

        @JvmStatic
        fun newInstance(gState: Int): TvListFragment = create(gState)

        /**
         * Same result as create(0).
         */
        fun createDefault(): TvListFragment {
            val fragment = TvListFragment()
            fragment.arguments = Bundle().apply { putInt(PARAM_STATE, 0) }
            return fragment
        }

        fun create(gState: Int): TvListFragment {
            val fragment = TvListFragment()
            fragment.arguments = Bundle().apply { putInt(PARAM_STATE, gState) }
            return fragment
        }

    }
}
