/*
 * Carries one TransferLog as the payload for TransferLogHolder.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.TransferLog

class TransferLogDTO(log: TransferLog) : BaseDto<TransferLog>(log)
