package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.M2rmbWithdrawLog

/**
 * M币提现记录数据传输对象
 * 
 * 用于在RecyclerView中传递提现记录数据
 */
class M2rmbWithdrawLogDTO(log: M2rmbWithdrawLog) : BaseDto<M2rmbWithdrawLog>(log)
