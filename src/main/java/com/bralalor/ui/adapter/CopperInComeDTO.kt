/*
 * Holds a nullable Revenue together with its row title and an optional title-click callback.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.Revenue

class CopperInComeDTO(s: Revenue?, val title: String, val callback: Callback? = null) : BaseDto<Revenue?>(s) {
    interface Callback {
        fun onTitleClick(title: String)
    }
}
