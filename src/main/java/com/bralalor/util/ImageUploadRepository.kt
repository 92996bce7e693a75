/*
 * Checks that a string is non-blank and looks like Base64, then wraps it in a Base64Request and
 * returns the upload response; bad input throws IllegalArgumentException before any request is
 * sent.
 */
package com.bralalor.util

import com.my365.http.Api
import com.my365.http.ApiResponse
import com.my365.http.bean.Base64Request
import com.my365.http.bean.ImageDate

class ImageUploadRepository(private val apiService: Api) {
    suspend fun uploadBase64Image(base64Data: String): ApiResponse<ImageDate> {
        if (base64Data.isBlank()) {
            throw IllegalArgumentException("Base64字符串不能为空")
        }
        if (!isValidBase64(base64Data)) {
            throw IllegalArgumentException("Base64字符串格式无效")
        }
        Base64Request().run {
            content = base64Data

            return apiService.uploadImageByBase64(this)
        }
    }

    private fun isValidBase64(str: String): Boolean {
        // Needs at least one character from the set, then up to two padding signs; spaces or line
        // breaks fail.
        val base64Regex = "^[A-Za-z0-9+/]+[=]{0,2}\$".toRegex()
        return str.matches(base64Regex)
    }
}
