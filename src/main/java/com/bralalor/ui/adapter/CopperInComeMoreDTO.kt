/*
 * Carries the expanded flag and the click handler for the income list's expand row.
 */
package com.bralalor.ui.adapter

import android.view.View
import com.my365.base.rv.BaseDto

class CopperInComeMoreDTO(isExpand: Boolean, val clickListener: View.OnClickListener) : BaseDto<Boolean>(isExpand)
