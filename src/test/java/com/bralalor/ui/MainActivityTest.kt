/*
 * Tests MainActivity with a logged-in member on the shared local server. It covers the default
 * message tab, the KEY_INDEX tab choice, the double back press and the version-update dialog.
 * start builds the activity through its full lifecycle, with KEY_INDEX when one is given. shown
 * names the one fragment that is added and visible, so tab checks compare class simple names.
 * Asynchronous results are awaited with waitFor before views, dialogs or started intents are
 * checked.
 */
package com.bralalor.ui

import android.app.DownloadManager
import android.content.Intent
import android.widget.Button
import com.bralalor.R
import com.bralalor.app.MyApplication
import com.bralalor.ui.LoginMainTestSupport.logIn
import com.bralalor.ui.LoginMainTestSupport.server
import com.bralalor.ui.LoginMainTestSupport.waitFor
import com.bralalor.ui.fragment.CopperFragment
import com.bralalor.ui.fragment.MallFragment
import com.bralalor.ui.fragment.MessageFragment
import com.bralalor.ui.widget.MyDialog
import com.bralalor.util.CommonUtils
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MainActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = server()
    }

    private fun start(index: Int? = null): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (index != null) intent.putExtra("KEY_INDEX", index)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * single fails if no fragment is added and visible, or if more than one is, such as two
     * unhidden tabs at once.
     */
    private fun MainActivity.shown(): String =
        supportFragmentManager.fragments.single { it.isAdded && !it.isHidden }.javaClass.simpleName

    @Test
    fun theMessageTabListsTheServersMessagesAndOpensOne() {
        val member = logIn(server)
        val activity = start()
        assertEquals(MessageFragment::class.java.simpleName, activity.shown())
        val fragment = activity.supportFragmentManager.findFragmentByTag(MessageFragment::class.java.simpleName) as MessageFragment
        val list = fragment.binding.rvMessages
        // The list holds at most 20 messages. With 35 on the server it shows 20; with 3 it shows
        // 3.
        waitFor { list.adapter!!.itemCount == minOf(20, server.main.messages.size) }
        assertEquals(CommonUtils.maskPhoneNumber(member.mobile), fragment.binding.tvTitle.text.toString())
        assertEquals("星辰ID: ${member.member_id}", fragment.binding.tvSubtitle.text.toString())
        // Measuring with 0 (unspecified) and laying out at 1080x1920 creates view holders. Without
        // them, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, opened.component!!.className)
        fragment.binding.btnPersonal.performClick()
        assertEquals(PersonalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        fragment.binding.btnSettings.performClick()
        assertEquals(PersonalDetailSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun keyIndexPicksTheTabAndEachTabShowsItsFragment() {
        logIn(server)
        val activity = start(2)
        assertEquals(CopperFragment::class.java.simpleName, activity.shown())
        assertTrue(activity.binding.copperIcon.isSelected && activity.binding.copperLabel.isSelected)
        activity.binding.mallTab.performClick()
        // The main looper is idled so the tab switch completes before the shown fragment is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(MallFragment::class.java.simpleName, activity.shown())
        assertTrue(activity.binding.mallLabel.isSelected)
        assertFalse(activity.binding.copperLabel.isSelected)
    }

    @Test
    fun backTwiceExits() {
        logIn(server)
        val activity = start()
        activity.onBackPressed()
        // The first press only shows this toast and keeps the screen; the second press finishes
        // it.
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNewerVersionOffersTheUpdateThatLaterClosesAndTheDownloadPageOpens() {
        logIn(server)
        val same = start()
        // Once the version info has arrived while the server's version is unchanged, no dialog may
        // have been shown.
        waitFor { same.mViewModel.getVersionInfo().value != null }
        assertNull(ShadowDialog.getLatestDialog())
        // Raising the server's version by one makes each later start offer the update dialog.
        server.accounts.appVersion += 1
        start()
        waitFor { ShadowDialog.getLatestDialog() is MyDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.btnDialogDisagree).performClick()
        assertFalse(dialog.isShowing)
        val again = start()
        // A new start must show a new dialog instance, not the one just closed. Its middle button
        // then opens the download page URL as intent data.
        waitFor { ShadowDialog.getLatestDialog() !== dialog }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnDialogMiddle).performClick()
        assertEquals(server.accounts.appDownloadUrl, shadowOf(again).nextStartedActivity.dataString)
        start()
        waitFor { ShadowDialog.getLatestDialog().isShowing }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnDialogAgree).performClick()
        // Exactly one DownloadManager request, for the apk URL, shows that the agree button
        // enqueued a single download.
        val downloads = shadowOf(again.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals(server.accounts.apkUrl, shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
