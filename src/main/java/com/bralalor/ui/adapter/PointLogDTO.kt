/*
 * Wraps one point log record as a list item for PointLogHolder.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.PointLog

class PointLogDTO(log: PointLog) : BaseDto<PointLog>(log)
