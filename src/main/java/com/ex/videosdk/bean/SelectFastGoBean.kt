/*
 * Pairs a float rate with a selection flag that defaults to false.
 */
package com.ex.videosdk.bean

data class SelectFastGoBean(var rate: Float, var isSelect: Boolean = false)
