/*
 * Shows a paged list of TV detail entries for the menu id passed in the launching intent, and lets
 * the user open an entry's video or change its favorite state. initView reads the menu id, sets up
 * the throttled reload hook and loads the first page. initAdapter wires two throttled row buttons,
 * and each one stores the tapped row in adapterTvDetail.selectPosition. Later results from the
 * view model and from the app-wide event view model are written back into that selected row, so
 * selectPosition is the state that links a tap to its later result.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.activity.BaseRefreshRecyclerActivity
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.databinding.EvsActivityTvDetailListBinding
import com.ex.videosdk.databinding.EvsDialogFollowCancelBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterTvDetail
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import click.addThrottledChildClickListener
import unnamed.throttleClick
import unnamed.handleListResult

class TvDetailListActivity :
    BaseRefreshRecyclerActivity<EvsActivityTvDetailListBinding, HomeVideoViewModel>() {

    /**
     * Assigned in initAdapter. The observers and the lazy dialog read it, so it must be set before
     * either of them runs.
     */
    lateinit var adapterTvDetail: AdapterTvDetail
    private var menuId = 0

    /**
     * Built on first show and kept afterwards because isDestroyOnDismiss is false. Confirm sends
     * the same favorites request as the direct path in initAdapter, for the row at selectPosition.
     */
    private val dialogFollowCancel: BasePopupView by lazy {
        val binding = EvsDialogFollowCancelBinding.inflate(
            layoutInflater
        )
        val mCenterPopupView = CenterPopupViewEx(this, binding.root)
        binding.btnCancel.clickNoRepeat {
            mCenterPopupView.dismiss()
        }
        binding.btnConfirm.clickNoRepeat {
            mViewModel.setVideoSetFavorites(
                adapterTvDetail.getItem(adapterTvDetail.selectPosition)?.video_id.toString(),
                "",
                "2"
            )
            mCenterPopupView.dismiss()
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(mCenterPopupView)
    }

    override fun createObserver() {
        // Copies the reported flag into the row at selectPosition as 1 or 0. If that row is
        // missing, an empty DetailList is stored so set() still receives a value.
        ViewModelAccessor.eventViewModel.videoDetailCollect.observe(this) {
            val detailList = adapterTvDetail.getItem(adapterTvDetail.selectPosition)
            detailList?.is_favorites = if (it) 1 else 0
            adapterTvDetail.set(adapterTvDetail.selectPosition, detailList ?: TvDetaiListlBean.DetailList())
            adapterTvDetail.notifyItemChanged(adapterTvDetail.selectPosition)
            // The SDK callback receives mViewModel.isLike, not the flag this observer just
            // received.
            BCVideoSDK.getInstance().gVideoCallbackListener?.onLikeChangeEvent(mViewModel.isLike)
        }
        mViewModel.liveDataTvDetailList.observe(this) {
            // The title is read from the view model each time a page arrives, so the toolbar stays
            // blank until the first result.
            viewBinding.toolbarTvDetail.setTitle(mViewModel.tvDetailListTitle)
            handleListResult(it, adapterTvDetail, loadsir, viewBinding.baseRecTvDetail.recBase, viewBinding.baseRecTvDetail.refreshBase)
        }
        mViewModel.liveDataSetCollectChangeEvent.observe(this) {
            val detailList = adapterTvDetail.getItem(adapterTvDetail.selectPosition)
            // Acts only when bit 0x200 of mFlags is clear and the selected row's video_id equals
            // mViewModel.likeVideoId. A result for a row that is no longer selected is ignored.
            if (BCVideoSDK.getInstance().mFlags and 0x200 != 0x200 &&
                detailList != null &&
                detailList.video_id == mViewModel.likeVideoId
            ) {
                BCVideoSDK.getInstance().gVideoCallbackListener?.let {
                    // A registered callback that returns true suppresses the toast. With no
                    // callback registered, the default toast is always shown.
                    if (!it.onCollectChangeEvent(mViewModel.isLike)) {
                        if (mViewModel.isLike)
                            ToastUtil.show(resources.getString(R.string.like_success_tip))
                        else ToastUtil.show(resources.getString(R.string.cancel_like_success_tip))
                    }
                } ?: run {
                    if (mViewModel.isLike)
                        ToastUtil.show(resources.getString(R.string.like_success_tip))
                    else ToastUtil.show(resources.getString(R.string.cancel_like_success_tip))
                }
                // Unlike the event observer above, this changes the row object in place and then
                // only redraws it.
                detailList.is_favorites = if (mViewModel.isLike) 1 else 0
                adapterTvDetail.notifyItemChanged(adapterTvDetail.selectPosition)
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapterTvDetail = AdapterTvDetail(arrayListOf())
        adapterTvDetail.addThrottledChildClickListener(R.id.tvItemTvDetailWatched) { adapter, view, position ->
            adapterTvDetail.selectPosition = position
            BCVideoSDK.getInstance()
                .jumpVideoDetailList(
                    this, VideoDetailParams(
                        adapterTvDetail.getItem(position)?.video_id
                            ?: 0
                    )
                )
        }
        adapterTvDetail.addThrottledChildClickListener(R.id.tvItemTvDetailChasing) { adapter, view, position ->
            adapterTvDetail.selectPosition = position
            // An entry already favorited (1) goes through the confirmation dialog first. Any other
            // value sends the request directly, with a missing item falling back to id 0.
            if (adapterTvDetail.getItem(position)?.is_favorites == 1) {
                dialogFollowCancel.show()
            } else {
                mViewModel.setVideoSetFavorites(
                    (adapterTvDetail.getItem(position)?.video_id ?: 0).toString(),
                    "",
                    "2"
                )
            }
        }
        val linearLayoutManager = LinearLayoutManager(this)
        viewBinding.baseRecTvDetail.recBase.init(linearLayoutManager, adapterTvDetail)
    }

    override fun initData(isRefresh: Boolean) {
        // The result comes back through liveDataTvDetailList, which is handled in createObserver.
        mViewModel.getTvDetailList(isRefresh,menuId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Defaults to 0 when the launching intent has no "menuId" extra.
        menuId = intent.getIntExtra("menuId",0)
        // The reload action is throttled to 200 ms and always reloads with isRefresh set to true.
        loadsir = throttleClick(200L, viewBinding.baseRecTvDetail.refreshBase) {
            initData(true)
        }
        statusBarLight(this, true)
        initAppBar()
        initData(true)
    }

    override fun initClick() {
    }

    private fun initAppBar() {
        // 因为toolbar在标题栏预留位置，所以高度=toolbar height +statusBarHeight
        (viewBinding.toolbarTvDetail.layoutParams as FrameLayout.LayoutParams).also {
            it.height += getStatusBarHeight(this)
        }
        // The empty title is later replaced by the list observer. The back icon finishes the
        // activity.
        viewBinding.toolbarTvDetail.initToolBar("", 25, 25, R.mipmap.icon_back_black, getStatusBarHeight(this)) {
            finish()
        }
    }
}
