/*
 * Holds one global Context; reading it before assignment throws.
 */
package com.bralalor.util

import android.content.Context

object ContextProvider {
    lateinit var appContext: Context
}
