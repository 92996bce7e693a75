package com.ex.videosdk.bean

import com.ex.videosdk.ui.PageParamCons.ContentType
import adapter.LoopAdapterBaseA

/**
 * 视频内容基本信息
 */
data class VideoDetailBean(
    var video_title: String = "",// 视频标题
    var video_total: Int = 0,// 视频集数
    var wx_registration_number: String = "",// 作者微信号
    var is_favorites: Int = 0, //是否收藏：1是  0否
    var is_like:Int = 0, // 是否喜欢：1是 0否
    var like_count: Int = 0, // 喜欢数量
    var logo_img: String = "",// logo图标
    var video_author: String = "",// 作者

    var favorites_count: Int = 0, // 收藏数量

    var state: Int = 0, // 状态：1 启用 2 挂起 3 下线

    var video_is_end: Int = 0,// 是否剧集总集完结数
    var last_episode_no: Int = 0,// 记录上一集剧集数
    var is_iap: Int = 0,// 是否可购买：1是 0否
    var is_iaa: Int = 0,// 是否可广告解锁：1是 0否

    var video_id: Int = 0,// 视频id

    var recommend_material_id: Int? = 0,// 推荐物料id
    var episode_no: String = "",// 剧集数
    var episode_title: String = "",// 剧集，小标题
    var episode_img: String = "",// 剧集封面图
    var introduce: String = "",// 简介
    var video_app_id: Int? = 0,// 腾讯云播放应用ID

    var tcplayer_file_id: String = "",// 腾讯云播放文件ID
    var tcplayer_sign: String = "",// 腾讯云播放签名
    var tcplayer_sign_264: String? = "",// 腾讯云播放签名264

    var is_lock: Int = 0,// 是否上锁:1是  0否

    var isAdv: Boolean = false,// 是否为广告页

    var isRecommend: Boolean = false,// 是否是功能页推荐
    var viewPagerPosition: Int = -1,//在viewpager中的位置
    var time: Long = 0L,//统计时长
    var none: Long = 0L


): LoopAdapterBaseA() {
    /**
     * Returns an ordinal, so the fragment type number depends on the declaration order of
     * ContentType; reordering ADV and VIDEO in that enum changes the value reported for every
     * existing item.
     */
    override fun getFragmentType(): Int {
        // Only isAdv decides the type: an ad page is ADV even when video_id or tcplayer_file_id
        // are set, and every other item, including recommended ones, is VIDEO.
        return (if (isAdv) {
            ContentType.ADV
        } else {
            ContentType.VIDEO
        }).ordinal
    }
}
