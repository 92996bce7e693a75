package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.RefundData

/**
 * Wraps one refund for the refund list; a row tap goes to [callback].
 */
class OrderReturnDTO(refundData: RefundData, val callback: Callback) : BaseDto<RefundData>(refundData) {
    /**
     * Implemented by the owner of the refund list and called on a row tap.
     */
    interface Callback {
        fun onReturnItemClick(returnData: RefundData)
    }
}
