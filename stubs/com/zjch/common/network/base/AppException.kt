package com.zjch.common.network.base

/**
 * Stands in for the SDK's request error: a server code (or -1 for a transport failure) and its message.
 */
class AppException(val errCode: Int, val errorMsg: String) : Exception(errorMsg)
