/*
 * Registration request made of eight nullable strings: the account, a password with its
 * confirmation, a nickname, the referee's mobile, and the captcha code with its key.
 */
package com.my365.http.bean

import java.io.Serializable

data class RegisterBody(
    var username: String? = null,
    var mobile: String? = null,
    var password: String? = null,
    var confirm_password: String? = null,
    var nickname: String? = null,
    var referee_mobile: String? = null,
    var captcha_code: String? = null,
    var captcha_key: String? = null,
) : Serializable
