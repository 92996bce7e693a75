/*
 * Wraps one order goods entry as a list item; its Callback interface declares no methods.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.OrderGoods

class OrderSqtkDTO(productInfo: OrderGoods) : BaseDto<OrderGoods>(productInfo) {
    interface Callback {

    }
}
