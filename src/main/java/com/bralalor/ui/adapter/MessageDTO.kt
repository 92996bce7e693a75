/*
 * Wraps one Message so message lists can hold and bind it.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.Message

class MessageDTO(message: Message) :
    BaseDto<Message>(message)
