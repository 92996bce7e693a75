/*
 * Tests LoadingView under Robolectric in two ways. Built from an attribute set, its label (id
 * R.id.a) takes the text and colour attributes, and the view starts GONE. Shown on a set-up
 * activity, it is attached to the content frame with the given message and sets FLAG_NOT_TOUCHABLE
 * on the window. Hide makes it GONE and clears that flag again.
 */
package com.my365.base

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.my365.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingViewTest {

    @Test
    fun readsTextAndColourFromItsAttributes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "请稍候")
            .addAttribute(android.R.attr.textColor, "#FF0000")
            .build()
        val view = LoadingView(activity, attrs)
        val label = view.findViewById<TextView>(R.id.a)!!
        assertEquals("请稍候", label.text.toString())
        // "#FF0000" parses to the same int as Color.RED, so the equality shows that the colour
        // attribute reached the label unchanged.
        assertEquals(Color.RED, label.currentTextColor)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun blocksTouchesWhileShown() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, because an AppCompatActivity needs
        // an AppCompat theme when it is created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val view = LoadingView(activity)
        // Masks the window flags down to FLAG_NOT_TOUCHABLE, giving that flag's value when it is
        // set and 0 when it is cleared.
        val flags = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE }

        view.show(activity, "提交中")
        assertSame(activity.findViewById(android.R.id.content), view.parent)
        assertEquals("提交中", view.findViewById<TextView>(R.id.a)!!.text.toString())
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, flags())

        view.hide(activity)
        assertEquals(View.GONE, view.visibility)
        assertEquals(0, flags())
    }
}
