/*
 * Handles a reminder alarm broadcast. It looks up the ReminderType named in the intent's "name"
 * extra. If an activity is alive, it shows that type's message in a dialog and plays its sound. It
 * then schedules the next alarm of the same type. The midnight type also turns ReminderHelper's
 * enabled flag off before its dialog. While that flag stays false, later dialogs send their ad
 * button to MainActivity instead of EatAndSleepActivity.
 */
package com.bralalor.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bralalor.app.MyLifecycleListener
import com.bralalor.conts.ReminderType
import com.bralalor.ui.EatAndSleepActivity
import com.bralalor.ui.MainActivity
import com.bralalor.ui.widget.MyDialog
import com.bralalor.util.MyAudioPlayer
import com.bralalor.util.ReminderHelper
import com.my365.app.MyApp
import com.my365.util.LogUtil

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val name = intent.getStringExtra("name") ?: ""
        // An empty or unknown name belongs to no reminder: it is ignored, and the other alarms
        // keep their own chains.
        val type = ReminderType.values().firstOrNull { it.name == name } ?: return
        // Exceptions from building or showing the dialog, or from the player, are caught and
        // dropped.
        try {
            val hour = type.hour
            val minute = type.minute
            val msg = type.msg

            LogUtil.d("ReminderReceiver===定时任务:${name}")

            val currentActivity = MyLifecycleListener.currentActivity
            // A finishing or destroyed activity cannot host a dialog, so both states are checked.
            // With no live activity, no dialog is shown and no sound plays.
            if (currentActivity != null && !currentActivity.isFinishing) {
                if (MyLifecycleListener.currentActivity?.isDestroyed == false) {
                    // Midnight is matched by hour and minute, not by enum identity, so any type
                    // set to 0:00 takes this path.
                    val is0000 = hour == ReminderType._0000.hour && minute == ReminderType._0000.minute
                    if (is0000) {
                        ReminderHelper.setEnabled(false)
                    }

                    // The dialog and its click handler both read currentActivity again at the
                    // moment they run. The click therefore starts from whatever activity is
                    // current at click time.
                    MyDialog(
                        MyLifecycleListener.currentActivity!!,
                        title = "提示",
                        msg,
                        agreeText = when (is0000) {
                            true -> {
                                "去签到"
                            }

                            false -> {
                                "去看广告"
                            }
                        },
                        onAgreeClick = {
                            when (is0000) {
                                true -> {
                                    MainActivity.start(
                                        MyLifecycleListener.currentActivity!!,
                                        index = 2
                                    )
                                }

                                false -> {
                                    // With reminders disabled, the ad button opens the copper
                                    // tab (2) of MainActivity instead of the ad screen.
                                    if (ReminderHelper.isEnabled()) {
                                        EatAndSleepActivity.start(MyLifecycleListener.currentActivity!!)
                                    } else {
                                        MainActivity.start(
                                            MyLifecycleListener.currentActivity!!,
                                            index = 2
                                        )
                                    }
                                }
                            }
                        }).show()
                    // The sound is only reached after show() returns, so a failed dialog also
                    // means no sound.
                    MyAudioPlayer.init(MyApp.getAppContext()).play(type.mp3)
                }
            }

        } catch (e: Exception) {
        }
        // This keeps the chain going whether or not a dialog appeared, and even when showing it
        // failed.
        ReminderHelper.scheduleReminder(context, type = type)
    }
}
