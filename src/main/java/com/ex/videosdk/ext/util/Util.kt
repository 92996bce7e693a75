/*
 * Small context and string helpers: resource lookups (string, colour, drawable) with Context
 * extensions that forward to the plain forms, a main-thread delay, an OkHttp request body, screen
 * width, Gson parsing and HTML text.
 */
package com.ex.videosdk.ext.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.RequestBody

fun getResourcesString(context: Context, id: Int): String = context.resources.getString(id)

/** Runs block on the main thread after ms milliseconds. */
fun loadingDelay(ms: Long = 300, block: () -> Unit) {
    // A new Handler on the main looper makes block run on the main thread from any calling thread;
    // with the default, 300 ms later.
    Handler(Looper.getMainLooper()).postDelayed(block, ms)
}

/**
 * The text is sent as the body as it stands; contentType may be null.
 */
fun String.toRequestBody(contentType: MediaType?): RequestBody = RequestBody.create(contentType, this)

fun getResourcesColor(context: Context, id: Int): Int = androidx.core.content.ContextCompat.getColor(context, id)

fun getResourcesDra(context: Context, id: Int): android.graphics.drawable.Drawable? =
    androidx.core.content.ContextCompat.getDrawable(context, id)

@JvmName("getResourcesColorEx")
fun Context.getResourcesColor(id: Int): Int = getResourcesColor(this, id)

@JvmName("getResourcesDraEx")
fun Context.getResourcesDra(id: Int): android.graphics.drawable.Drawable? = getResourcesDra(this, id)

@JvmName("getResourcesStringEx")
fun Context.getResourcesString(id: Int): String = getResourcesString(this, id)

fun Context.getLayoutInflater(): android.view.LayoutInflater = android.view.LayoutInflater.from(this)

/**
 * The width comes in pixels, from the resources' display metrics.
 */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/** Throws on an empty or malformed string, which callers rely on. */
fun <T> String.jsonToBean(clazz: Class<T>): T =
    com.google.gson.Gson().fromJson(this, clazz) ?: throw com.google.gson.JsonSyntaxException("empty json")

@JvmName("jsonToBeanOf")
fun <T> jsonToBean(json: String, clazz: Class<T>): T = json.jsonToBean(clazz)

/**
 * Legacy mode separates block elements such as paragraphs with blank lines.
 */
fun String.toHtml(): CharSequence = androidx.core.text.HtmlCompat.fromHtml(this, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
