/*
 * Wraps one ZhiZhiSubmitRecord, which is reachable both as record and as BaseDto data.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.ZhiZhiSubmitRecord

class ZhiZhiSubmitRecordDTO(val record: ZhiZhiSubmitRecord) : BaseDto<ZhiZhiSubmitRecord>(record)
