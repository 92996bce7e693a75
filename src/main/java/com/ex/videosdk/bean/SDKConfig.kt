package com.ex.videosdk.bean

import com.ex.videosdk.BCVideoSDK

/**
 * Every field has a default, so a missing key still yields a usable config. The default of
 * default_play_rate is read from the SDK's default detail play rate each time an instance is built,
 * so that instance must exist first. mediumAdPlatformMap starts as a new empty mutable map per
 * instance.
 */
data class SDKConfig(
    /**
     * 启动类型
     */
    val launch_type: Int = 0,
    /**
     * 1为开启广告
     */
    val is_flow_placement: Int = 0,
    /**
     * 1为开启广告
     */
    val is_banner_placement: Int = 0,
    val motivation_placement_id: String = "",
    val motivation_ad_type: List<Int>?= mutableListOf(),
    /**
     * 播放多少集,触发广告
     */
    val motivation_unlock_num: Int? = 1,
    /**
     * 是否广告源
     * 1为ylh广告源，0原广告源
     */
    val is_access_ylh: Int = 0,
    val flags: Int?= 0,
    val license_url: String = "",
    val license_key: String = "",
    val protected_adaptive: String = "",
    // 播放广告间隔
    val play_ad_gap: Int = 0,
    // 推荐播放广告间隔
    val recommend_ad_gap: Int = 0,
    val payment_agreement_title: String = "付费协议",
    val member_agreement_title: String = "会员协议",
    val payment_agreement: String = "",
    val member_agreement: String = "",
    val mediums: List<SDKConfigMedium>? = mutableListOf(),
    val mediumAdPlatformMap: MutableMap<Int, SDKConfigMedium> = mutableMapOf(),
    val default_play_rate: Float = BCVideoSDK.getInstance().mDetailVideoDefaultRate
)
