/*
 * Holds the current recommended video, which starts as an empty VideoDetailBean.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.VideoDetailBean

class VideoViewModel:BaseViewModel() {

    var currentRecommend = VideoDetailBean()

}
