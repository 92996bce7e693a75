package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.Order

/**
 * Wraps one order for the order list; a row tap goes to [callback].
 */
class OrderDTO(order: Order, val callback: Callback) : BaseDto<Order>(order) {
    /**
     * Implemented by the owner of the list; OrderHolder calls it when a row is tapped.
     */
    interface Callback {
        fun onOrderClick(order: Order)
    }
}
