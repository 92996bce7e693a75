/*
 * Computes the MD5 digest of a string as a 32-character lowercase hex string.
 */
package com.my365.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {
    fun calculateMD5(inputStr: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes as UTF-8 by default.
            val bytes = md.digest(inputStr.toByteArray())
            val sb = StringBuilder()
            for (b in bytes) {
                // Masking makes signed bytes 0..255; one-digit results get a leading zero, e.g. 10
                // gives "0a".
                val str = Integer.toHexString(b.toInt() and 0xFF)
                if (str.length == 1) {
                    sb.append("0")
                }
                sb.append(str)
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when MD5 is unavailable.
        return ""
    }
}
