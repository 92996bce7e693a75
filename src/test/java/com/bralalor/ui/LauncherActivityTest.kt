/*
 * Checks the first-launch privacy dialog of LauncherActivity. Agreeing stores both consent flags
 * in MMKV, starts LoginActivity and finishes the screen. Declining stores no consent, starts
 * nothing and still finishes.
 */
package com.bralalor.ui

import android.app.Dialog
import com.bralalor.R
import com.my365.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /**
     * This fails unless setup leaves a dialog showing, and that dialog is the one the tests press.
     */
    private fun launchWithPrivacyDialog(): Pair<LauncherActivity, Dialog> {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return activity to dialog
    }

    @Test
    fun agreeingStoresConsentAndOpensLogin() {
        val (activity, dialog) = launchWithPrivacyDialog()
        dialog.findViewById<android.view.View>(R.id.btn_agree).performClick()

        // Each decodeBool default is the opposite of the expected value, so an assertion passes
        // only if the flag was actually written.
        assertFalse(MMKVUtil.get().decodeBool("KEY_FIRST_LAUNCH", true))
        assertTrue(MMKVUtil.get().decodeBool("KEY_PRIVACY_AGREED", false))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningFinishesWithoutConsent() {
        val (activity, dialog) = launchWithPrivacyDialog()
        dialog.findViewById<android.view.View>(R.id.btn_disagree).performClick()

        // Read with default false, a missing flag and a false one both pass.
        assertFalse(MMKVUtil.get().decodeBool("KEY_PRIVACY_AGREED", false))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
