package com.my365.http.bean

import java.io.Serializable

data class VersionInfo(
    var app_version: Int = 0,
    var app_version_text: String? = null,
    var apk_url: String? = null,
    var app_download_url: String? = null,
) : Serializable
