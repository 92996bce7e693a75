/*
 * Checks the speech service's flow. speak only queues a start intent, and the text waits until the
 * engine's init listener reports success. stop then halts the engine and tells the speaking
 * listener. The service is built by hand from the queued intents, so the intents must be taken in
 * the order they were started.
 */
package com.bralalor.util

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsServiceTest {

    /**
     * Takes and removes the oldest service start the application recorded, so each call returns
     * the next intent.
     */
    private fun nextStart(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService

    @Test
    fun speakReadsTheTextOnceTheEngineIsReadyAndStopEndsIt() {
        val app: Application = RuntimeEnvironment.getApplication()
        TtsService.speak(app, "步骤1。打开应用")
        val controller = Robolectric.buildService(TtsService::class.java, nextStart()).create()
        val service = controller.get()
        val changes = mutableListOf<Boolean>()
        (service.onBind(Intent()) as TtsService.TtsBinder).service.setOnSpeakingChangeListener { changes.add(it) }
        // Delivers the queued speak intent; nothing is spoken yet because the engine has not
        // reported init.
        controller.startCommand(0, 1)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(null, tts.lastSpokenText)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is ready: the waiting text is read
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("步骤1。打开应用", tts.lastSpokenText)

        TtsService.stop(app)
        // The stop intent goes straight to onStartCommand on the same instance whose listener was
        // set, so the listener's last change can be checked.
        service.onStartCommand(nextStart(), 0, 2)
        assertTrue(tts.isStopped)
        assertFalse(service.isSpeaking)
        assertEquals(false, changes.last())
    }
}
