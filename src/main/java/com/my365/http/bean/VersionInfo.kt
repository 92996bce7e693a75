/*
 * Version info: an Int app_version with its text, plus apk and download urls. The two urls are val
 * and the rest are var.
 */
package com.my365.http.bean

import java.io.Serializable

data class VersionInfo(
    var app_version: Int = 0,
    var app_version_text: String? = null,
    val apk_url: String? = null,
    val app_download_url: String = "",
) : Serializable
