/*
 * Holds a day label plus a check-in count, a today flag and an optional tap handler for one
 * check-in cell.
 */
package com.bralalor.ui.adapter

import android.view.View
import com.my365.base.rv.BaseDto

class CopperCheckInDTO(s: String) : BaseDto<String>(s) {
    var isChecked: Int = 0
    var isToday: Boolean = false
    var clickListener: View.OnClickListener? = null
}
