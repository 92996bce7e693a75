/*
 * Wraps one refund negotiation log entry as a list item for the negotiation holder.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.RefundData

class OrderReturnNegotiateDTO(log: RefundData.RefundLog) :
    BaseDto<RefundData.RefundLog>(log)
