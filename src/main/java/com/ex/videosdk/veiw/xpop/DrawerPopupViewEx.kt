/*
 * An XPopup drawer popup that places the view given to its constructor into the drawer container.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.lxj.xpopup.core.DrawerPopupView

@SuppressLint("ViewConstructor")
class DrawerPopupViewEx
constructor(
    context: Context,
    contentView: View
) : DrawerPopupView(context) {
    var contentView: View? = contentView

    override fun addInnerContent() {
        // Adds the view exactly as passed, with no inflation.
        drawerContentContainer.addView(contentView)
    }


}
