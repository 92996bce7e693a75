/*
 * One message: its title, description, content, icon, image and type, plus a jump_action with a
 * target id and url. Unlike the string times of BalanceLog or PointLog, create_time here is a
 * Long.
 */
package com.my365.http.bean

import java.io.Serializable

data class Message(
    var id: Int = 0,
    var message_title: String? = null,
    var message_desc: String? = null,
    var message_content: String? = null,
    var message_icon: String? = null,
    var message_image: String? = null,
    var message_type: String? = null,
    var jump_action: String? = null,
    var action_target_id: String? = null,
    var action_target_url: String? = null,
    var create_time: Long = 0,
) : Serializable
