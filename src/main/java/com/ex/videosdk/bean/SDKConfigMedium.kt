/*
 * Holds one medium's ad placement ids and platform number, defaulting to empty strings and zero
 * when absent.
 */
package com.ex.videosdk.bean

data class SDKConfigMedium(
    val medium_id: String = "",
    val recommend_placement_id: String = "",
    val play_placement_id: String = "",
    val play_b_placement_id: String = "",
    val motivation_placement_id: String = "",
    val ad_platform: Int = 0
)
