package com.ex.videosdk.util

import android.widget.Toast
import com.ex.videosdk.base.BCApplication

/**
 * The module's short toasts (nothing shown for an empty message).
 */
object ToastUtil {
    fun show(message: String?) {
        // Without an application context no toast can be made, so the message is dropped.
        if (message.isNullOrEmpty() || !BCApplication.hasContext()) return
        Toast.makeText(BCApplication.instance, message, Toast.LENGTH_SHORT).show()
    }
}
