package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.Message

/**
 * 数据类型: Message
 */
class HelpRuleDTO(data: Message) : BaseDto<Message>(data)
