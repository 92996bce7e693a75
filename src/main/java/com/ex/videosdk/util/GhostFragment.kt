/*
 * Headless fragment that turns being attached into a launch for result. It registers a
 * StartActivityForResult launcher when it is constructed and starts the Intent given to init once
 * it is attached. It then passes the result data, or null, to the stored callback. Detaching
 * clears the Intent and the callback.
 */
package com.ex.videosdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * 无界面 Fragment，附加后启动 intent，并把返回的结果交给 callback
 */
class GhostFragment : Fragment() {
    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    var resultLauncher: ActivityResultLauncher<Intent>

    init {
        // 将registerForActivityResult()的返回值赋值给resultLauncher，从而确保我们在onAttach()方法中能有注册过的Launcher可用。
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK with non-null data reaches the callback as data; a cancel, any other
            // code, or OK without data all give null.
            val resultData = if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                it.data
            } else {
                null
            }
            // If the fragment has already detached, callback is null and the result is dropped.
            callback?.invoke(resultData)
        }
    }

    /**
     * Must be called before the fragment is added; otherwise onAttach finds no intent and nothing
     * is launched.
     */
    fun init(requestCode: Int, intent: Intent, callback: ((Intent?) -> Unit)) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        intent?.let {
            resultLauncher.launch(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // With the intent cleared, a later reattach does not launch the activity again.
        intent = null
        callback = null
    }
}
