package com.ex.videosdk.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Extension on [Intent] to attach various values at once
 *
 * @param params
 */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    // With no pairs the intent comes back untouched, so callers can always chain the result.
    if (params.isEmpty()) return this
    // A null value matches no branch and is skipped, so no extra is written for that key.
    params.forEach { (key, value) ->
        when (value) {
            is Int -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is String -> putExtra(key, value)
            is IntArray -> putExtra(key, value)
            is ByteArray -> putExtra(key, value)
            is CharArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is ShortArray -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Array<*> -> {
                // An Array<*> is checked by element type before falling back to Serializable,
                // since typed String, Parcelable and CharSequence arrays each have their own
                // putExtra overload.
                when {
                    // String is tested before CharSequence because a String array is also a
                    // CharSequence array, and the narrower overload must win.
                    value.isArrayOf<String>() -> {
                        @Suppress("UNCHECKED_CAST")
                        putExtra(key, value as Array<String?>)
                    }
                    value.isArrayOf<Parcelable>() -> {
                        @Suppress("UNCHECKED_CAST")
                        putExtra(key, value as Array<Parcelable?>)
                    }
                    value.isArrayOf<CharSequence>() -> {
                        @Suppress("UNCHECKED_CAST")
                        putExtra(key, value as Array<CharSequence?>)
                    }
                    else -> {
                        // Arrays of any other element type are cast to Serializable and throw
                        // ClassCastException if the element type cannot be serialized.
                        putExtra(key, value as Serializable)
                    }
                }
            }
            is Serializable -> putExtra(key, value)
        }
    }
    return this
}

/**
 * Reified extension on [FragmentActivity] to expose [Context.startActivity]
 *
 * @param TARGET
 * Target Activity Type
 * @param params
 */
inline fun <reified TARGET : Activity> FragmentActivity.startActivity(vararg params: Pair<String, Any?>) {
    // Every pair goes through putExtras, so an unsupported value type is dropped without error.
    startActivity(Intent(this, TARGET::class.java).putExtras(*params))
}

/**
 * Reified extension on [FragmentActivity] to expose [Fragment.startActivityForResult]
 *
 * @param TARGET
 * Target Activity Type
 * @param params
 */
inline fun <reified TARGET : Activity> FragmentActivity.startActivityForResult(
    params: Array<out Pair<String, Any?>>,
    noinline callback: (Intent) -> Unit
) {
    val intent = Intent(this, TARGET::class.java).putExtras(*params)
    val fragmentManager = this.supportFragmentManager
    val fragment = GhostFragment()
    val holder = ActivityNavigatorHolder(callback, fragmentManager, fragment)
    // The shared request code is advanced through the navigator, as its own launches do, so each
    // launch gets a new code, which tells concurrent results apart. The counter is not
    // synchronized, so launches are expected from the main thread.
    ActivityNavigator.setRequestCode(ActivityNavigator.getRequestCode() + 1)
    fragment.init(ActivityNavigator.getRequestCode(), intent, holder)
    // The fragment has no view and is added only to receive the result. commitAllowingStateLoss
    // lets the launch go ahead even after state is saved, at the cost of the transaction being
    // lost if the activity is then restored.
    fragmentManager.beginTransaction()
        .add(fragment, GhostFragment::class.java.simpleName)
        .commitAllowingStateLoss()
}

/**
 * Reified extension on [Fragment] to expose [Context.startActivity]
 *
 * @param TARGET
 * Target Activity Type
 * @param params
 */
inline fun <reified TARGET : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    activity?.let { it.startActivity(Intent(it, TARGET::class.java).putExtras(*params)) }

/**
 * Reified extension on [Fragment] to expose [Fragment.startActivityForResult]
 *
 * @param TARGET
 * Target Activity Type
 * @param params
 */
inline fun <reified TARGET : Activity> Fragment.startActivityForResult(
    params: Array<out Pair<String, Any?>>,
    noinline callback: (Intent) -> Unit
) = activity?.let {
    // The launch runs inside activity?.let, so when the fragment is detached nothing starts and
    // the callback never fires.
    val intent = Intent(it, TARGET::class.java).putExtras(*params)
    // The ghost fragment goes into the host activity's manager, not the child manager, so it
    // outlives this fragment's view.
    val fragmentManager = it.supportFragmentManager
    val fragment = GhostFragment()
    val holder = ActivityNavigatorHolder(callback, fragmentManager, fragment)
    ActivityNavigator.setRequestCode(ActivityNavigator.getRequestCode() + 1)
    fragment.init(ActivityNavigator.getRequestCode(), intent, holder)
    fragmentManager.beginTransaction()
        .add(fragment, GhostFragment::class.java.simpleName)
        .commitAllowingStateLoss()
}

/**
 * [Activity] に intent を渡す
 *
 * @param target
 * @param params
 */
fun FragmentActivity.startActivity(
    target: KClass<out Activity>,
    vararg params: Pair<String, Any?>
) {
    startActivity(Intent(this, target.java).putExtras(*params))
}

/**
 * [Fragment] に intent を渡す
 *
 * @param target
 * @param params
 */
fun Fragment.startActivity(
    target: KClass<out Activity>,
    vararg params: Pair<String, Any?>
) = activity?.let { it.startActivity(Intent(it, target.java).putExtras(*params)) }

/**
 * [Activity] に intent を渡して、callbackより結果を取得する。
 *
 * @param target
 * @param params
 * @param callback
 */
fun FragmentActivity.startActivityForResult(
    target: KClass<out Activity>,
    vararg params: Pair<String, Any?>,
    callback: (Intent) -> Unit
) {
    val intent = Intent(this, target.java).putExtras(*params)
    val fragmentManager = this.supportFragmentManager
    val fragment = GhostFragment()
    val holder = ActivityNavigatorHolder(callback, fragmentManager, fragment)
    ActivityNavigator.setRequestCode(ActivityNavigator.getRequestCode() + 1)
    fragment.init(ActivityNavigator.getRequestCode(), intent, holder)
    fragmentManager.beginTransaction()
        .add(fragment, GhostFragment::class.java.simpleName)
        .commitAllowingStateLoss()
}

/**
 * [Fragment] に intent を渡して、callbackより結果を取得する。
 *
 * @param target
 * @param params
 * @param callback
 */
fun Fragment.startActivityForResult(
    target: KClass<out Activity>,
    vararg params: Pair<String, Any?>,
    callback: (Intent) -> Unit
) = activity?.let {
    val intent = Intent(it, target.java).putExtras(*params)
    val fragmentManager = it.supportFragmentManager
    val fragment = GhostFragment()
    val holder = ActivityNavigatorHolder(callback, fragmentManager, fragment)
    ActivityNavigator.setRequestCode(ActivityNavigator.getRequestCode() + 1)
    fragment.init(ActivityNavigator.getRequestCode(), intent, holder)
    fragmentManager.beginTransaction()
        .add(fragment, GhostFragment::class.java.simpleName)
        .commitAllowingStateLoss()
}

/**
 * [Activity] に intent を渡して、callbackより結果を取得する。
 *
 * @param intent
 * @param callback
 */
fun FragmentActivity?.startActivityForResult(intent: Intent, callback: (Intent) -> Unit) =
    this?.let {
        // Called on a null receiver, this does nothing and returns null, and the callback never
        // runs.
        val fragmentManager = it.supportFragmentManager
        val fragment = GhostFragment()
        val holder = ActivityNavigatorHolder(callback, fragmentManager, fragment)
        ActivityNavigator.setRequestCode(ActivityNavigator.getRequestCode() + 1)
        fragment.init(ActivityNavigator.getRequestCode(), intent, holder)
        fragmentManager.beginTransaction()
            .add(fragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

/**
 * [Fragment] に intent を渡して、callbackより結果を取得する。
 *
 * @param intent
 * @param callback
 */
fun Fragment.startActivityForResult(intent: Intent, callback: (Intent) -> Unit) =
    activity?.let {
        // The intent is used exactly as given, with no extras added here.
        val fragmentManager = it.supportFragmentManager
        val fragment = GhostFragment()
        val holder = ActivityNavigatorHolder(callback, fragmentManager, fragment)
        ActivityNavigator.setRequestCode(ActivityNavigator.getRequestCode() + 1)
        fragment.init(ActivityNavigator.getRequestCode(), intent, holder)
        fragmentManager.beginTransaction()
            .add(fragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }
