/*
 * Applies a like or favorites response to the view model by setting isLike and incrementing a
 * change counter.
 */
package com.ex.videosdk.ui.viewmodel

/**
 * 点赞/收藏回调实现类
 */
class SetLikeOrCollectCallback(
    private val actionType: String,
    private val viewModel: HomeVideoViewModel
) : (com.ex.videosdk.bean.SetLikeOrCollectBean) -> Unit {
    override fun invoke(it: com.ex.videosdk.bean.SetLikeOrCollectBean) {
        // Actions "1" and "4" copy is_like == 1 and bump the like counter; "2" copies is_favorites
        // == 1 into the same isLike field and bumps the collect counter; any other value changes
        // nothing.
        when (actionType) {
            "1" -> {
                viewModel.isLike = it.is_like == 1
                // A null counter counts as 0, so the first event stores 1.
                viewModel.liveDataSetLikeChangeEvent.value =
                    (viewModel.liveDataSetLikeChangeEvent.value ?: 0) + 1
            }

            "2" -> {
                viewModel.isLike = it.is_favorites == 1
                viewModel.liveDataSetCollectChangeEvent.value =
                    (viewModel.liveDataSetCollectChangeEvent.value ?: 0) + 1
            }

            "4" -> {
                viewModel.isLike = it.is_like == 1
                viewModel.liveDataSetLikeChangeEvent.value =
                    (viewModel.liveDataSetLikeChangeEvent.value ?: 0) + 1
            }
        }
    }
}
