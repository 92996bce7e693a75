/*
 * Drives RewardAdChannelManager.startRequest over sets of channels and checks two outputs: the
 * callback answers collected in answers and the AdRewardEvent posts caught from the default
 * EventBus in rewards. setUp empties the noFill set, runs MyADManager.initAll and idles the main
 * looper before it builds an activity and registers this test as a subscriber, and tearDown
 * unregisters it. Each test idles the looper before asserting, so every request has finished by
 * then.
 */
package com.bralalor.ad

import android.app.Activity
import android.os.Looper
import com.bralalor.event.AdRewardEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AdStandIn

@RunWith(RobolectricTestRunner::class)
class RewardAdChannelManagerTest {
    /**
     * Holds every AdRewardEvent posted while this test is registered. Its adpid, coin and
     * data["platform"] show which request was paid and which channel paid it.
     */
    private val rewards = mutableListOf<AdRewardEvent>()
    private val answers = mutableListOf<String>()
    /**
     * Records each outcome as text, and a failure carries back the adpid and coin the request was
     * started with.
     */
    private val callback = object : MyADManager.Callback {
        override fun onSuccess() { answers += "success" }
        override fun onFailure(adpid: String, coin: Int) { answers += "failure $adpid $coin" }
    }
    private lateinit var activity: Activity

    /**
     * EventBus calls this for each AdRewardEvent posted between register and unregister.
     */
    @Subscribe
    fun onReward(event: AdRewardEvent) { rewards += event }

    @Before
    fun setUp() {
        // noFill is shared by all tests, so clearing it here keeps channels blocked by one test
        // from failing the next test.
        AdStandIn.noFill.clear()
        MyADManager.initAll(RuntimeEnvironment.getApplication())
        // Lets the work that initAll posted finish before any request is made.
        idle()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aRewardAdRunsToItsRewardAndClose() {
        // With the default channels, the request ends in one success and one reward that carries
        // copper and 10.
        RewardAdChannelManager.startRequest(activity, "copper", 10, callback)
        idle()
        assertEquals(listOf("success"), answers)
        assertEquals(1, rewards.size)
        assertEquals("copper" to 10, rewards[0].adpid to rewards[0].coin)
    }

    @Test
    fun aChannelThatCannotFillHandsTheRequestToTheNext() {
        // Blocks csj, and keepOrder = true tries the channels in the listed order, so the request
        // moves past the first channel and the reward reports gdt.
        AdStandIn.noFill += "csj"
        val channels = listOf(RewardAdChannelManager.AdChannel.CHUANSHANJIA, RewardAdChannelManager.AdChannel.YOULIANGHUI)
        RewardAdChannelManager.startRequest(activity, "copper", 10, callback, channels, keepOrder = true)
        idle()
        assertEquals(listOf("success"), answers)
        assertEquals("gdt", rewards.single().data["platform"])
    }

    @Test
    fun whenNoChannelFillsTheCallerGetsItsAdpidAndCoinBack() {
        // Both listed channels are blocked, so no reward is posted and onFailure gets back the
        // original adpid copper and coin 10.
        AdStandIn.noFill += listOf("ks", "baidu")
        val channels = listOf(RewardAdChannelManager.AdChannel.KUAISHOU, RewardAdChannelManager.AdChannel.BAIDU)
        RewardAdChannelManager.startRequest(activity, "copper", 10, callback, channels, keepOrder = true)
        idle()
        assertEquals(listOf("failure copper 10"), answers)
        assertEquals(0, rewards.size)
    }

    @Test
    fun anEarlierRequestsLateFailureLeavesTheNewerRequestToItsOwnChannels() {
        // The first request uses only a blocked channel, and the second request starts before the
        // looper runs. Answers hold only one success, so the earlier request's failure yields no
        // callback, and the reward comes from baidu, the newer request's first channel.
        AdStandIn.noFill += "gdt"
        RewardAdChannelManager.startRequest(activity, "copper", 10, callback, listOf(RewardAdChannelManager.AdChannel.YOULIANGHUI))
        val channels = listOf(RewardAdChannelManager.AdChannel.BAIDU, RewardAdChannelManager.AdChannel.KUAISHOU)
        RewardAdChannelManager.startRequest(activity, "checkday", 20, callback, channels, keepOrder = true)
        idle()
        assertEquals(listOf("success"), answers)
        assertEquals("baidu", rewards.single().data["platform"])
    }

    @Test
    fun aSecondRequestOnTheSameNetworkGetsItsOwnAdAndReward() {
        // Tries every channel except TOBID on its own, clearing both lists on each pass.
        for (channel in RewardAdChannelManager.AdChannel.values().filter { it != RewardAdChannelManager.AdChannel.TOBID }) {
            answers.clear()
            rewards.clear()
            RewardAdChannelManager.startRequest(activity, "copper", 10, callback, listOf(channel))
            // Two requests go to one channel back to back. Only the second one is answered and
            // rewarded, and it carries its own adpid checkday and coin 20.
            RewardAdChannelManager.startRequest(activity, "checkday", 20, callback, listOf(channel))
            idle()
            // Passes the channel name as the assert message, so a failure shows which channel
            // broke.
            assertEquals("$channel", listOf("success"), answers)
            assertEquals("$channel", "checkday" to 20, rewards.single().let { it.adpid to it.coin })
        }
    }
}
