/*
 * Pairs a submission record with the coin setting (default 100) that TaskSubmitRecordHolder uses
 * for rewards.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.TaskSubmitRecord

class TaskSubmitRecordDTO(
    val record: TaskSubmitRecord,
    val oneAdCoin: Int = 100
) : BaseDto<TaskSubmitRecordDTO.Data>(Data(record, oneAdCoin)) {

    data class Data(
        val record: TaskSubmitRecord,
        val oneAdCoin: Int
    )
}
