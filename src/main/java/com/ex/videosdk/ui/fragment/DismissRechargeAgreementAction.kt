/*
 * View click callback whose only effect is dismissing the popup given at construction.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx

class DismissRechargeAgreementAction(val dialog: CenterPopupViewEx) : (View) -> Unit {
    override fun invoke(it: View) = dialog.dismiss()
}
