/*
 * Wraps one order goods entry as a list item for the personal order list.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.OrderGoods

class PersonalOrderDTO(orderGoods: OrderGoods) : BaseDto<OrderGoods>(orderGoods)
