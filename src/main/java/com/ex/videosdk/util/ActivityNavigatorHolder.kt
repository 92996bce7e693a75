package com.ex.videosdk.util

import android.content.Intent
import androidx.fragment.app.FragmentManager

/**
 * The result callback of a launch from ActivityLauncher: an OK result with data goes to [callback],
 * then the ghost fragment that received it is removed, as ActivityNavigator does for its launches.
 */
class ActivityNavigatorHolder(
    private val callback: (Intent) -> Unit,
    private val fragmentManager: FragmentManager,
    private val fragment: GhostFragment
) : (Intent?) -> Unit {
    override fun invoke(result: Intent?) {
        result?.let(callback)
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
