/*
 * Carries an amount string, a mutable selected flag and the callback for taps.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto

class WithdrawAmountDTO(amount: String, val callback: Callback) : BaseDto<String>(amount) {
    var selected: Boolean = false

    interface Callback {
        fun onAmountClicked(dto: WithdrawAmountDTO)
    }
}
