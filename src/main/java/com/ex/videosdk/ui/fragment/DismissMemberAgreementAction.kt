/*
 * View click callback that dismisses the held popup, ignoring the clicked view.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx

class DismissMemberAgreementAction(val dialog: CenterPopupViewEx) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
