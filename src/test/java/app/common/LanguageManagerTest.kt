/*
 * Checks under Robolectric how LanguageManager.level decides the locale of the context that
 * applyLocale returns.
 */
package app.common

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun levelPicksTheLocaleOfTheContext() {
        val manager = LanguageManager()
        // While level is unset, applyLocale returns the very same context object and does not wrap
        // it.
        assertSame(context, manager.applyLocale(context))
        manager.level = 2
        // Level 2 yields a context whose first configured locale has the language en.
        assertEquals("en", manager.applyLocale(context).resources.configuration.locales[0].language)
        manager.level = 8
        // Level 8 yields a first locale with the country VN; this test checks only the country,
        // not the language.
        assertEquals("VN", manager.applyLocale(context).resources.configuration.locales[0].country)
    }
}
