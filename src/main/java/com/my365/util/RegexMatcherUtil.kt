/*
 * Tests whether an entire string is an http or https URL whose top-level domain has two or three
 * letters.
 */
package com.my365.util

import java.util.regex.Pattern

class RegexMatcherUtil {
    companion object {
        private const val urlRegex = "http(s)?://([\\w-]+\\.)+[a-zA-Z]{2,3}(/[-a-zA-Z0-9@:%_\\+.~#?&//=]*)?"

        fun checkUrl(url: String): Boolean {
            return Pattern.compile(urlRegex).matcher(url).matches()
        }
    }
}
