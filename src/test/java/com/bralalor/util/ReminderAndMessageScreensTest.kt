/*
 * Drives reminder alarms and message screens end to end against the shared local server. A
 * logged-in member gets one alarm per reminder type, and firing one shows its dialog with sound
 * and a button that starts the next screen. A message's detail screen loads its content, follows
 * its jump action and hands its text to the speech service. Both tests call
 * WalletTestSupport.login first, so the server and the session are in place before any screen is
 * opened.
 */
package com.bralalor.util

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import com.bralalor.R
import com.bralalor.app.MyLifecycleListener
import com.bralalor.broadcast.ReminderReceiver
import com.bralalor.conts.ReminderType
import com.bralalor.ui.EatAndSleepActivity
import com.bralalor.ui.MainActivity
import com.bralalor.ui.MallProductDetailActivity
import com.bralalor.ui.MessageDetailActivity
import com.bralalor.viewmodel.WalletTestSupport.clickText
import com.bralalor.viewmodel.WalletTestSupport.dialog
import com.bralalor.viewmodel.WalletTestSupport.login
import com.bralalor.viewmodel.WalletTestSupport.open
import com.bralalor.viewmodel.WalletTestSupport.server
import com.bralalor.viewmodel.WalletTestSupport.startedName
import com.bralalor.viewmodel.WalletTestSupport.texts
import com.bralalor.viewmodel.WalletTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h800dp")
class ReminderAndMessageScreensTest {

    @Test
    fun aScheduledReminderPlaysItsSoundAndOpensItsScreen() {
        // Gives every media source a 1000 ms duration and no preparation delay, so the reminder's
        // player can start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val app: Application = RuntimeEnvironment.getApplication()
        // The listener is registered before any screen opens, so it sees MainActivity from its
        // creation.
        app.registerActivityLifecycleCallbacks(MyLifecycleListener())
        login("13700000021")
        ReminderHelper.scheduleAllReminders(app)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Expects exactly one alarm per ReminderType value, so a duplicate or a missing booking
        // changes the count.
        assertEquals(ReminderType.values().size, alarms.scheduledAlarms.size)
        val main = open<MainActivity>(Intent(app, MainActivity::class.java))

        // Alarms are told apart by the name extra of their pending intent. The lunch alarm is
        // removed before it fires, so the later check can only pass if the receiver books it
        // again.
        val lunch = alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.getStringExtra("name") == "_1100" }
        alarms.scheduledAlarms.remove(lunch)
        // Sending the pending intent delivers it to the receiver as the system would at alarm
        // time.
        lunch.operation!!.send()
        waitFor { ShadowDialog.getLatestDialog() != null && texts(dialog()).contains("亲！吃中饭看广告领金币") }
        // The player is a private field of the MyAudioPlayer object, read by reflection to confirm
        // that the reminder's sound is playing.
        val player = MyAudioPlayer::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(MyAudioPlayer) as MediaPlayer
        assertTrue(player.isPlaying)
        clickText(dialog(), "去看广告")
        assertEquals(EatAndSleepActivity::class.java.name, startedName(main))
        // the receiver books the next day's reminder
        assertTrue(alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.getStringExtra("name") == "_1100" })
        // an unknown name is ignored: no dialog, no alarm booked, the other reminders keep theirs
        val booked = alarms.scheduledAlarms.size
        // Keeping the latest dialog lets the check below show that no new dialog appeared.
        val shown = ShadowDialog.getLatestDialog()
        ReminderReceiver().onReceive(app, Intent(app, ReminderReceiver::class.java).putExtra("name", "_9999"))
        assertEquals(booked, alarms.scheduledAlarms.size)
        assertSame(shown, ShadowDialog.getLatestDialog())
        // midnight's check-in, and the ads once it has turned reminders off, open the copper tab
        for ((name, button) in listOf("_0000" to "去签到", "_1100" to "去看广告")) {
            ReminderReceiver().onReceive(app, Intent(app, ReminderReceiver::class.java).putExtra("name", name))
            clickText(dialog(), button)
            // nextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the intent started by its own click.
            assertEquals(2, shadowOf(main).nextStartedActivity.getIntExtra("KEY_INDEX", -1))
        }
    }

    @Test
    fun aMessageOpensWithItsActionAndIsReadAloud() {
        login("13700000022")
        // The message is stored on the local server with an HTML body, and the screen is expected
        // to show its text.
        val message = server.main.addMessage("message", "新品上架", "红富士苹果", "<p>红富士苹果上架了。</p>")
        // A view_goods action with a target id makes the action button start the product detail
        // screen.
        message.jump_action = "view_goods"
        message.action_target_id = "101"
        val app: Application = RuntimeEnvironment.getApplication()
        val screen = open<MessageDetailActivity>(Intent(app, MessageDetailActivity::class.java).putExtra("MESSAGE_ID", message.id))
        waitFor { screen.binding.tvContent.text.toString().contains("红富士苹果上架了") }
        assertEquals("新品上架", screen.binding.titleBar.titleView.text.toString())
        screen.binding.actionButton.performClick()
        assertEquals(MallProductDetailActivity::class.java.name, startedName(screen))

        screen.binding.titleBar.findViewById<View>(R.id.tvTitleBarRight).performClick()
        // Started services are taken in order until one carries a text extra, which skips any
        // service started without one.
        val speak = generateSequence { shadowOf(app).nextStartedService }.first { it.getStringExtra("text") != null }
        assertEquals(TtsService::class.java.name, speak.component!!.className)
        // The spoken text begins with the title and a full stop, followed by the body with its
        // HTML tags removed.
        assertTrue(speak.getStringExtra("text")!!.startsWith("新品上架。红富士苹果上架了"))
    }
}
