/*
 * Launches activities with key-value extras and, for result launches, passes the returned Intent
 * to a lambda instead of onActivityResult. Every overload builds its Intent through putExtras. A
 * result launch first increments the shared counter. It then gives the counter value, the Intent
 * and a wrapped callback to a new GhostFragment and adds that fragment to the host activity's
 * fragment manager. Attaching the fragment starts the launch, and the wrapped callback removes the
 * fragment once the result has arrived. finishWithResult closes the current screen with RESULT_OK
 * and the given extras.
 */
package com.ex.videosdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

object ActivityNavigator {

    /**
     * Counter shared by every result launch; it lives in the singleton, so all hosts share it for
     * as long as the process runs.
     */
    private var requestCode = 0

    /**
     * Must stay public because the public inline functions below call it, and a public inline body
     * may only reference public members.
     */
    fun getRequestCode(): Int = requestCode

    fun setRequestCode(value: Int) {
        // Keeps the counter positive: incrementing from Int.MAX_VALUE - 1 gives Int.MAX_VALUE,
        // which is stored as 1, so the values run 1, 2, …, Int.MAX_VALUE - 1, then 1 again.
        requestCode = if (value >= Int.MAX_VALUE) {
            1 // 达到 Int 最大值后从 1 开始
        } else {
            value
        }
    }

    /**
     * 从 FragmentActivity 跳转指定 Activity，并携带参数
     */
    inline fun <reified TARGET : Activity> startActivity(
        starter: FragmentActivity,
        vararg params: Pair<String, Any?>
    ) {
        // TARGET is reified, so its class is resolved at the call site without passing a KClass.
        starter.startActivity(putExtras(Intent(starter, TARGET::class.java), *params))
    }

    /**
     * 从 FragmentActivity 跳转指定 Activity，并携带参数，返回时将结果 Intent 交给 callback
     */
    inline fun <reified TARGET : Activity> startActivityForResult(
        starter: FragmentActivity,
        params: Array<out Pair<String, Any?>>,
        noinline callback: (Intent?) -> (Unit)
    ) {
        val intent = putExtras(Intent(starter, TARGET::class.java), *params)
        val parentMgr = starter.supportFragmentManager
        val ghostFragment = GhostFragment()
        // The counter is advanced before it is read, so starting from 0 the first launch gets 1.
        setRequestCode(getRequestCode() + 1)
        // init must run before the add below, because onAttach starts the launch only if an intent
        // has already been set.
        ghostFragment.init(getRequestCode(), intent) {
            callback.invoke(it)
            // The ghost is removed only after the caller's callback has run;
            // commitAllowingStateLoss lets the removal go ahead even after the host has saved its
            // state.
            parentMgr.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
        }
        // The fragment is added by tag with no container, so it has no view; adding it leads to
        // onAttach, which starts the launch.
        parentMgr.beginTransaction().add(ghostFragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * 从 Fragment 跳转指定 Activity，并携带参数
     */
    inline fun <reified TARGET : Activity> startActivity(
        starter: Fragment,
        vararg params: Pair<String, Any?>
    ) {
        starter.startActivity(putExtras(Intent(starter.context, TARGET::class.java), *params))
    }

    /**
     * 从 Context(Activity) 跳转指定 Activity，并携带参数
     */
    inline fun <reified TARGET : Activity> startActivity(
        starter: Context,
        vararg params: Pair<String, Any?>
    ) {
        starter.startActivity(putExtras(Intent(starter, TARGET::class.java), *params))
    }

    /**
     * Finishes with RESULT_OK; GhostFragment passes these extras to its callback only when the
     * result is RESULT_OK and carries data.
     */
    fun finishWithResult(src: Activity, vararg params: Pair<String, Any?>) {
        src.setResult(Activity.RESULT_OK, putExtras(Intent(), *params))
        src.finish()
    }

    fun startActivity(
        starter: FragmentActivity,
        target: KClass<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
        val intent = putExtras(Intent(starter, target.java), *params)
        starter.startActivity(intent)
    }

    fun startActivity(
        starter: Fragment,
        target: KClass<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
        val intent = putExtras(Intent(starter.context, target.java), *params)
        starter.startActivity(intent)
    }

    /**
     * Returns null and does nothing when the fragment has no activity, and returns Unit otherwise.
     */
    fun finishWithResult(src: Fragment, vararg params: Pair<String, Any?>): Unit? {
        return src.activity?.let { finishWithResult(it, *params) }
    }

    fun startActivity(
        starter: Context,
        target: KClass<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
        val intent = putExtras(Intent(starter, target.java), *params)
        starter.startActivity(intent)
    }

    /**
     * 从 Fragment 跳转指定 Activity，并携带参数，返回时将结果 Intent 交给 callback
     */
    inline fun <reified TARGET : Activity> startActivityForResult(
        starter: Fragment,
        params: Array<out Pair<String, Any?>>,
        noinline callback: (Intent?) -> (Unit)
    ) {
        // Returns without launching when the fragment has no activity; the ghost goes into the
        // activity's fragment manager, not into the fragment's own child manager.
        val ctx = starter.activity ?: return
        val intent = putExtras(Intent(ctx, TARGET::class.java), *params)
        val parentMgr = ctx.supportFragmentManager
        val ghostFragment = GhostFragment()
        setRequestCode(getRequestCode() + 1)
        ghostFragment.init(getRequestCode(), intent) {
            callback.invoke(it)
            parentMgr.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
        }
        parentMgr.beginTransaction().add(ghostFragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    fun startActivityForResult(
        activity: FragmentActivity?,
        target: KClass<out Activity>,
        params: Array<out Pair<String, Any?>>,
        callback: (Intent?) -> (Unit)
    ) {
        // With a null activity nothing is launched and the callback is never called.
        activity ?: return
        val intent = putExtras(Intent(activity, target.java), *params)
        val parentMgr = activity.supportFragmentManager
        val ghostFragment = GhostFragment()
        setRequestCode(getRequestCode() + 1)
        ghostFragment.init(requestCode, intent) {
            callback.invoke(it)
            parentMgr.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
        }
        parentMgr
            .beginTransaction()
            .add(ghostFragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Takes a ready Intent, so putExtras is skipped and the caller supplies every extra itself.
     */
    fun startActivityForResult(
        activity: FragmentActivity?,
        intent: Intent,
        callback: (Intent?) -> (Unit)
    ) {
        activity ?: return
        val parentMgr = activity.supportFragmentManager
        val ghostFragment = GhostFragment()
        setRequestCode(getRequestCode() + 1)
        ghostFragment.init(requestCode, intent) {
            callback.invoke(it)
            parentMgr.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
        }
        parentMgr
            .beginTransaction()
            .add(ghostFragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /** Puts each pair as an extra of the type its value has (the body of ActivityLauncher's Intent.putExtras). */
    fun putExtras(intent: Intent, vararg params: Pair<String, Any?>): Intent = intent.apply {
        // Branch order decides the overload: Bundle comes before Parcelable, String before
        // CharSequence, and Parcelable before Serializable, so a value of several types gets the
        // first match. A null value, or a type that no branch lists, adds no extra; for example
        // ("id" to 5) stores an Int extra and ("name" to "a") a String extra.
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
                    // These checks test the array's runtime component type: arrayOf("a", "b")
                    // becomes a String array extra, while an Array<Any> holding strings fails
                    // every check and falls through to the Serializable branch.
                    when {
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
                            // Any other object array is stored as Serializable, which every JVM
                            // array type implements.
                            putExtra(key, value as Serializable)
                        }
                    }
                }
                is Serializable -> putExtra(key, value)
            }
        }
    }
}
