/*
 * Wraps a BalanceLog as the row payload that BalanceLogHolder casts to.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.BalanceLog

class BalanceLogDTO(log: BalanceLog) : BaseDto<BalanceLog>(log)
