/*
 * Holds intent and argument key names, plus enums for home tabs and content kinds.
 */
package com.ex.videosdk.ui

object PageParamCons {
    const val MENU_ID = "menuId"
    const val DEFAULT_SELECT_TAB = "defaultSelectTab"
    const val VIDEODETAIL = "videoDetail"
    const val ISFROMRECOMMEND = "isFromRecommend"
    const val RECOMMENDPOSITION = "recommendPosition"
    const val ADVPOSITION = "advPosition"
    const val VIDEO_INFO = "VideoId"

    enum class PageTab(value: Int){
        /**
         * These ordinals differ from the pager positions except for TV, which is 1 in both.
         */
        Recommend(0),TV(1),Chasing(2)
    }

    enum class ContentType(value: Int){
        VIDEO(0),ADV(1)
    }
}
