package com.my365.util

/** Callers name LogUtils also LogUtil. */
typealias LogUtil = LogUtils
