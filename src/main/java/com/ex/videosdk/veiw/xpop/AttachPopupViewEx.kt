/*
 * An XPopup attach popup that shows a given view and calls the supplied lambda when it is
 * dismissed.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.lxj.xpopup.core.AttachPopupView

@SuppressLint("ViewConstructor")
class AttachPopupViewEx
constructor(
    context: Context,
    contentView: View,
    private val onDismiss: () -> Unit
) : AttachPopupView(context) {
    var contentView: View? = contentView

    override fun addInnerContent() {
        attachPopupContainer.addView(contentView)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal has finished.
        onDismiss.invoke()
    }
}
