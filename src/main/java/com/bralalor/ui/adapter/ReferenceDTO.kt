/*
 * Wraps one UserReference as a list item for ReferenceHolder.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.UserReference

class ReferenceDTO(reference: UserReference) : BaseDto<UserReference>(reference)
