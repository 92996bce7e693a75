/*
 * Exposes one MMKV store with a fixed ID, opened lazily on the first get() call.
 */
package com.my365.util

import com.tencent.mmkv.MMKV

object MMKVUtil {

    private const val mmapId = "my_365"

    private val mmkv by lazy {
        MMKV.mmkvWithID(mmapId)
    }

    fun get(): MMKV {
        return mmkv
    }
}
