package com.ex.videosdk.domain.dto

/**
 * The host's share picture and text (null: the SDK's own).
 */
data class BCVideoSdkConfig(var videoShareImg: Int? = null, var videoShareText: String? = null)
