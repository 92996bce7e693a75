/*
 * Holds seven Int member counts, one for each kind of member plus all_child_member and all_member,
 * and each defaults to zero.
 */
package com.my365.http.bean

import java.io.Serializable

data class MemberTypeTotal(
    var newly_registered_member: Int = 0,
    var inactive_member: Int = 0,
    var activated_member: Int = 0,
    var active_member: Int = 0,
    var premium_member: Int = 0,
    var all_child_member: Int = 0,
    var all_member: Int = 0,
) : Serializable
