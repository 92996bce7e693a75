/*
 * Carries the expanded flag and the click handler for an expand/collapse row.
 */
package com.bralalor.ui.adapter

import android.view.View
import com.my365.base.rv.BaseDto

class CopperAssetsMoreDTO(isExpand: Boolean, val clickListener: View.OnClickListener) : BaseDto<Boolean>(isExpand)
