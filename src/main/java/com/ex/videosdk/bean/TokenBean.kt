/*
 * Wraps one token string, which is empty when none is supplied.
 */
package com.ex.videosdk.bean

data class TokenBean(val token: String = "")
