package com.bralalor.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bralalor.R
import com.my365.app.MyApp
import com.my365.app.UserData
import com.my365.http.bean.LoginResponse
import com.my365.http.bean.User
import java.io.ByteArrayInputStream
import java.time.Duration
import localserver.AccountApi
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The local server, a logged-in member, screens started as the app starts them and a wait for answers. */
object WalletTestSupport {
    /**
     * Every read goes through startShared, so all tests use the same server.
     */
    val server: LocalServer get() = LocalServer.startShared()

    fun login(mobile: String, nickname: String = "Ann"): AccountApi.Member {
        MyApp.init(RuntimeEnvironment.getApplication())
        val m = server.accounts.addMember(mobile, "secret", nickname)
        // The token is issued by the server, so requests pass its login check.
        UserData.saveLoginResponse(LoginResponse(server.accounts.issueToken(m)))
        UserData.saveUser(User(member_id = m.member_id, mobile = mobile, nickname = nickname))
        return m
    }

    /** Starts the screen an intent names, as the system does for the app's startActivity. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> open(intent: Intent): A {
        // setup() takes the screen through create, start and resume, and makes it visible, as a
        // started screen would be.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    /**
     * Holds a controller for each screen opened through open, which back needs.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    /** The user comes back to [screen] from the one it opened. */
    fun back(screen: Activity) {
        // Fails for a screen that was not opened through open. Pause then resume is what a screen
        // goes through when the user returns to it.
        controllers[screen]!!.pause().resume()
    }

    fun <A : Activity> open(cls: Class<A>): A = open(Intent(RuntimeEnvironment.getApplication(), cls))

    /** The screen [from] started last, started. */
    fun <A : Activity> follow(from: Activity): A = open(shadowOf(from).nextStartedActivity)

    /**
     * Gives null when nothing was started. Otherwise it takes the started intent away, so a second
     * call sees the next one.
     */
    fun startedName(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /** Every text a view shows, its children's included. */
    fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Views of one class in a tree, in order. */
    fun <V : View> all(v: View, cls: Class<V>): List<V> =
        (if (cls.isInstance(v)) listOf(cls.cast(v)!!) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), cls) } else emptyList())

    /** Clicks the view that shows [text] (a row, a button, an option of a dialog). */
    fun clickText(root: View, text: String) {
        // Throws if no text in the tree matches. When several match, the first in tree order is
        // clicked.
        all(root, TextView::class.java).first { it.text.toString() == text }.performClick()
    }

    /** The dialog the screen showed last. */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Taps the row of a list that reads [text]. */
    fun choose(list: ListView, text: String) {
        // Rows are either strings or objects with getName. Throws if no row reads the text.
        val i = (0 until list.adapter.count).first {
            val o = list.adapter.getItem(it)
            (o as? String ?: runCatching { o.javaClass.getMethod("getName").invoke(o) }.getOrNull()) == text
        }
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
    }

    /** The user picks an image in the system picker the screen opened. */
    fun pickImage(screen: Activity, name: String) {
        val uri = Uri.parse("content://media/external/images/$name")
        // Registers the bytes for this uri, so the screen can read the picked image back.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // The screen must already have asked for a result. This takes that request away.
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Chooses entry [index] in the value picker the screen shows under [tag] and confirms. */
    fun pick(activity: FragmentActivity, tag: String?, index: Int) {
        // The picker may show after an answer arrives, so wait for its fragment first.
        waitFor { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()
        dialog.findViewById<NumberPicker>(R.id.number_picker).value = index
        dialog.findViewById<View>(R.id.tv_picker_confirm).performClick()
    }

    /**
     * Polls for up to 10 seconds. Each round runs 50 ms of main looper time, then sleeps 10 ms so
     * background requests can answer.
     */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Fails the test if the condition still does not hold when time runs out.
        assertTrue(done())
    }

    /** Lets requests that may be in flight finish (for checks that nothing changed). */
    fun settle() {
        // Thirty rounds give about 1.5 seconds of main looper time and 300 ms of real sleep.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
