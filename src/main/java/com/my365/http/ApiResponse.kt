/*
 * Wraps a reply: message, nullable payload and status code.
 */
package com.my365.http

import java.io.Serializable

class ApiResponse<T>(var msg: String?, var data: T?, var code: Int) : Serializable {
    /**
     * True only when code equals 1; every other code fails.
     */
    fun success():Boolean{
        return code == 1
    }

    override fun toString(): String {
        return "ApiResponse{" +
                "msg=" + msg +
                ", data=" + data +
                ", code=" + code +
                '}'
    }
}
