/*
 * Login reply that carries only a token string, which may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class LoginResponse(
    var token: String? = null,
) : Serializable
