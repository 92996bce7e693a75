/*
 * Shows the user's chasing list as a three-column grid inside a pull-to-refresh layout, with an
 * empty page whose action posts chasingEmptyClick to the event ViewModel. On each resume the
 * fragment waits for BCApplication.whenAppReady. initData then runs SdkLoginHelper.ensureLogin
 * before asking HomeVideoViewModel for the list, and liveDataChasingList results pass through
 * handleListResult into the adapter and page state. The list's top margin follows
 * AppViewModel.homeHeadHeight. When bit 0x0001 of the state argument is set, this instance also
 * initialises the app observer, computes that height and logs in the SDK.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.getAppViewModel
import com.ex.videosdk.base.getEventViewModel
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.databinding.EvsFragmentChasingBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.adapter.AdapterChasing
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.zjch.common.network.base.AppException
import click.setThrottledClickListener
import app.common.Logger
import app.ads.api.AdvException
import app.login.SdkLoginHelper
import unnamed.throttleClick
import unnamed.handleListResult
import unnamed.showEmptyPage
import unnamed.showErrorState

class ChasingFragment : BaseRefreshRecyclerFragment<EvsFragmentChasingBinding, HomeVideoViewModel>() {

    /**
     * Flags taken from the arguments; only bit 0x0001 is tested, in createObserver.
     */
    private var mState = 0
    lateinit var adapterChasing: AdapterChasing

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // requireArguments throws when no bundle was set, so instances should come from the
        // companion factories, which always store this key.
        mState = requireArguments().getInt(PARAM_STATE)
        // The block given to throttleClick only sets chasingEmptyClick to true; the returned value
        // is kept as loadsir for the empty and error states.
        loadsir = throttleClick(
            200,
            viewBinding.recBaseChasing.refreshBase
        ) {
            getEventViewModel().chasingEmptyClick.value = true
        }
        loadsir.showEmptyPage("暂无追剧，去剧单挑选几部吧", "去剧场", "", false)
        // Applies the current header height now, or 0 while homeHeadHeight has no value; the
        // observer in createObserver applies later changes.
        setHomeHeight(getAppViewModel().homeHeadHeight.value ?: 0)
    }


    override fun initAdapter(view: View) {
        super.initAdapter(view)
        val verticalDecoration =
            GridSpacingItemDecoration(3, getDp2px(5), true)
        adapterChasing = AdapterChasing(arrayListOf<BaseListBean.BaseVideoBean>())
        adapterChasing.setThrottledClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val videoDetailBean = adapterChasing.getItem(position)
            BCVideoSDK.getInstance()
                .jumpVideoDetailList(
                    this,
                    VideoDetailParams(videoDetailBean?.video_id ?: 0)
                )
        }
        viewBinding.recBaseChasing.recBase.init(
            GridLayoutManager(context, 3),
            adapterChasing
        )
        viewBinding.recBaseChasing.recBase.addItemDecoration(verticalDecoration)
    }

    override fun createObserver() {

        mViewModel.liveDataChasingList.observe(viewLifecycleOwner) { result ->
            handleListResult(
                result,
                adapterChasing,
                loadsir,
                viewBinding.recBaseChasing.recBase,
                viewBinding.recBaseChasing.refreshBase
            )
        }

        getAppViewModel().homeHeadHeight.observe(viewLifecycleOwner) {
            setHomeHeight(it)
        }

        // Example: newInstance() stores 0, so 0 and 1 is 0 and this block is skipped;
        // createWithState(1) or createWithState(3) runs it.
        if ((mState and 0x0001) == 0x0001) {
            getAppViewModel().initAppObserver(viewLifecycleOwner, requireContext()) {
                loadingDelay {
                    // A non-negative mHomeHeight such as 0 or 120 is used as is; -1 falls back to
                    // the status bar height. Either write reaches setHomeHeight through the
                    // homeHeadHeight observer above.
                    if (BCVideoSDK.getInstance().mHomeHeight >= 0) {
                        getAppViewModel().homeHeadHeight.value =
                            BCVideoSDK.getInstance().mHomeHeight
                    } else {
                        getAppViewModel().homeHeadHeight.value = getStatusBarHeight(mActivity)
                    }
                }
            }
            mViewModel.loginSDK()
        }
    }

    private fun setHomeHeight(height: Int) {
        // The cast throws ClassCastException unless the root's params are
        // FrameLayout.LayoutParams.
        val params = viewBinding.recBaseChasing.root.layoutParams as FrameLayout.LayoutParams
        // The top margin is height plus getDp2px(10): height 60 with getDp2px(10) giving 30 yields
        // 90, and height 0 still keeps that gap.
        params.setMargins(0, height + getDp2px(10), 0, 0)
        viewBinding.recBaseChasing.root.layoutParams = params
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {

    }

    /**
     * b goes straight to getChasingList; onResume always passes true.
     */
    override fun initData(b: Boolean) {
        // The chasing list is fetched only after this request succeeds; a login error shows the
        // error page.
        SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String?) {
                mViewModel.getChasingList(b)
            }

            override fun onError(e: AppException?) {
                // getChasingList is not called on this path, so the refresh indicator is stopped
                // here; a null exception or message shows an empty error text.
                viewBinding.recBaseChasing.refreshBase.finishRefresh()
                loadsir.showErrorState(e?.errorMsg ?: "")
            }
        })
    }

    /**
     * 显示加载框
     */
    override fun showLoading(message: String) {

    }

    /**
     * 隐藏加载框
     */
    override fun dismissLoading() {

    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the fragment reloads the list; a failure is only
        // logged.
        BCApplication.whenAppReady(object : OnCallbackListener<AppViewModel> {
            override fun onSuccess(data: AppViewModel?) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                initData(true)
            }

            override fun onError(e: AdvException?) {
                Logger.debug("ChasingFragment onResume error: " + e?.message)
            }
        })
    }

    companion object {

        private const val PARAM_STATE = "gState"

        @JvmStatic
        fun newInstance(): ChasingFragment {
            return create()
        }

        @JvmStatic
        fun newInstance(gState: Int): ChasingFragment {
            return createWithState(gState)
        }

        /**
         * Gives the same result as createWithState(0).
         */
        fun create(): ChasingFragment {
            val fragment = ChasingFragment()
            val args = Bundle()
            args.putInt(PARAM_STATE, 0)
            fragment.arguments = args
            return fragment
        }

        fun createWithState(gState: Int): ChasingFragment {
            val fragment = ChasingFragment()
            val args = Bundle()
            args.putInt(PARAM_STATE, gState)
            fragment.arguments = args
            return fragment
        }
    }


}
