/*
 * A centred XPopup popup whose content is a view the caller has already built.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.lxj.xpopup.core.CenterPopupView

/**
 * 居中PopupView
 */
@SuppressLint("ViewConstructor")
class CenterPopupViewEx
constructor(
    context: Context,
    contentView: View
) : CenterPopupView(context) {
    var contentView: View? = contentView

    override fun addInnerContent() {
        // A contentView that already has a parent makes addView throw.
        centerPopupContainer.addView(contentView)
    }
}
