package com.ex.videosdk.ext.util

/** The number a text holds, or 0.0 when it holds none. */
fun String?.toDoubleSafe(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

@JvmName("parseDoubleSafe")
fun toDoubleSafe(value: String?): Double = value.toDoubleSafe()
