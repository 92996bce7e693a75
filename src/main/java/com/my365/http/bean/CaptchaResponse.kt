/*
 * Captcha reply: a nullable captcha_key and an img string that defaults to empty.
 */
package com.my365.http.bean

import java.io.Serializable

data class CaptchaResponse(
    var captcha_key: String? = null,
    var img: String = "",
) : Serializable
