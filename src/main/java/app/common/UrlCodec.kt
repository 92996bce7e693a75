/*
 * Detects whether text already holds a percent-encoded byte, using a case-insensitive hex check.
 */
package app.common

abstract class UrlCodec {
    companion object {
        fun isHexDigit(c: Char): Boolean = c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'

        /**
         * 只检查第一个后面跟有两个字符的 '%'
         */
        fun containsEncodedSequence(str: String): Boolean {
            var encoded = false
            for (i in 0 until str.length) {
                // The scan stops at the first such '%', so "%zz%41" gives false, and "a%4" never
                // qualifies.
                if (str[i] == '%' && i + 2 < str.length) {
                    if (isHexDigit(str[i + 1]) && isHexDigit(str[i + 2])) {
                        encoded = true
                    }
                    break
                }
            }
            return encoded
        }

    }

}
