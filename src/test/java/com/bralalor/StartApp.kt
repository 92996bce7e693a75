package com.bralalor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralalor.ui.LauncherActivity
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): starts the local server and the app as Android starts it (MyApplication, then
 * LauncherActivity), prints what the screen shows, agrees to the privacy dialog and prints the next screen.
 * Run it with `mvn -B test -Dtest=StartApp`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Started before any activity, so it is already up when the screens send requests.
        LocalServer.startShared()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        show("LauncherActivity", launcher.window.decorView)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog may not show. In that case there is nothing to agree to, and the run goes on.
        if (dialog != null && dialog.isShowing) {
            show("dialog", dialog.window!!.decorView)
            dialog.findViewById<View>(R.id.btn_agree).performClick()
        }
        // If nothing was started, there is no next screen to print, so the run ends here.
        val next = shadowOf(launcher).nextStartedActivity ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(type, next).setup().get()
        // Runs the posted main-thread work so the screen's texts are filled before printing.
        ShadowLooper.idleMainLooper()
        show(type.simpleName, screen.window.decorView)
    }

    private fun show(title: String, root: View) {
        println("== $title")
        texts(root).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views, and everything under them, are left out.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank text falls back to the hint. A blank hint prints nothing.
        view is TextView -> listOfNotNull((view.text?.toString() ?: "").ifBlank { view.hint?.toString() }?.ifBlank { null })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
