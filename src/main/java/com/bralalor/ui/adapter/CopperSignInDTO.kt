/*
 * Holds a coin amount with a watched flag and a listener that receives coin taps and supplies a
 * display index.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto

class CopperSignInDTO(coin: Int) : BaseDto<Int>(coin) {
    var isWatched: Boolean = false
    var clickListener: ClickListener? = null

    interface ClickListener {
        fun onCoinClick(coin: Int, index: Int)
        fun getDisplayIndex(): Int
    }
}
