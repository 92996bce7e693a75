/*
 * Wraps one RechargeRecord as a list item for RechargeLogHolder.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.RechargeRecord

class RechargeLogDTO(log: RechargeRecord) : BaseDto<RechargeRecord>(log)
