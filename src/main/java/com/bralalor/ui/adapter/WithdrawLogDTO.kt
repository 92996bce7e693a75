/*
 * Wraps one WithdrawLog record as list data for WithdrawLogHolder.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.WithdrawLog

class WithdrawLogDTO(log: WithdrawLog) : BaseDto<WithdrawLog>(log)
