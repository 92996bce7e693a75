/*
 * Shows short toasts with the application context from MyApp.instance; a null string shows
 * nothing.
 */
package com.my365.util

import android.widget.Toast
import com.my365.app.MyApp

object ToastUtil {

    fun toast(str: String?) {
        str?.let {
            Toast.makeText(MyApp.instance.getAppContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    fun toast(resId: Int) {
        MyApp.instance.getAppContext().let {
            Toast.makeText(it, it.getString(resId), Toast.LENGTH_SHORT).show()
        }
    }
}
