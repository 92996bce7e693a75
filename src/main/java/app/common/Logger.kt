/*
 * Writes messages to Android's log at debug, error, info or warn priority. Each untagged method
 * forwards to its tagged counterpart with the tag "VideoSDK". Tagged methods write only when the
 * file-level switch read by isEnabled() is on and the message is non-empty, so null and "" are
 * dropped. That emptiness check is what lets msg!! pass.
 */
package app.common

import android.text.TextUtils
import android.util.Log

object Logger {

    @JvmStatic
    fun debug(message: String?) {
        debugTag("VideoSDK", message)
    }


    @JvmStatic
    fun debugTag(tag: String?, msg: String?) {
        if (isEnabled()) {
            if (!TextUtils.isEmpty(msg)) {
                //debug输出
                Log.d(tag, msg!!)
            }
        }
    }

    @JvmStatic
    fun error(message: String?) {
        errorTag("VideoSDK", message)
    }


    @JvmStatic
    fun errorTag(tag: String?, msg: String?) {
        if (isEnabled()) {
            if (!TextUtils.isEmpty(msg)) {
                //error输出
                Log.e(tag, msg!!)
            }
        }
    }

    @JvmStatic
    fun info(message: String?) {
        infoTag("VideoSDK", message)
    }


    @JvmStatic
    fun infoTag(tag: String?, msg: String?) {
        if (isEnabled()) {
            if (!TextUtils.isEmpty(msg)) {
                //info输出
                Log.i(tag, msg!!)
            }
        }
    }

    @JvmStatic
    fun warn(message: String?) {
        warnTag("VideoSDK", message)
    }


    @JvmStatic
    fun warnTag(tag: String?, msg: String?) {
        if (isEnabled()) {
            if (!TextUtils.isEmpty(msg)) {
                //warn输出
                Log.w(tag, msg!!)
            }
        }
    }
}
