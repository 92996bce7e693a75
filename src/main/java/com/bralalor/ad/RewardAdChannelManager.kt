/*
 * Fetches one rewarded ad by trying ad channels one after another until one succeeds. startRequest
 * builds the channel list, shuffled unless keepOrder is set, stores it in a single RequestContext,
 * and tryNextChannel takes channels off the front and hands each to its MyADManager request
 * through loadFromChannel. A channel failure records that channel's name and moves on. A success,
 * or running out of channels, ends the request by calling the caller's callback once and clearing
 * the shared context.
 */
package com.bralalor.ad

import android.app.Activity
import android.util.Log
import com.my365.util.LogUtil

object RewardAdChannelManager {

    enum class AdChannel {
        CHUANSHANJIA,  // 穿山甲
        YOULIANGHUI,   // 优量汇
        KUAISHOU,      // 快手
        BAIDU,         // 百度
        TOBID          // tobid聚合
    }

    /**
     * Per-request state: remainingChannels shrinks as channels are tried, and failedChannels
     * collects display names for the final log.
     */
    private data class RequestContext(
        val activity: Activity,
        val adpid: String,
        val coin: Int,
        val callback: MyADManager.Callback,
        val remainingChannels: MutableList<AdChannel>,
        val failedChannels: MutableList<String> = mutableListOf()
    )

    /**
     * Only one request is tracked. Starting a new request replaces this, and a channel callback
     * from an older request then works on its own captured context and leaves the shared field alone.
     */
    private var currentContext: RequestContext? = null

    fun startRequest(
        activity: Activity,
        adpid: String,
        coin: Int,
        callback: MyADManager.Callback,
        specifiedChannels: List<AdChannel>? = null,
        keepOrder: Boolean = false
    ) {
        // specifiedChannels replaces the default list of all five channels, and toMutableList
        // copies it, so shuffling and removal never change the caller's list.
        val channels = (specifiedChannels ?: listOf(
            AdChannel.CHUANSHANJIA,
            AdChannel.YOULIANGHUI,
            AdChannel.KUAISHOU,
            AdChannel.BAIDU,
            AdChannel.TOBID
        )).toMutableList()
        if (!keepOrder) {
            channels.shuffle()
        }
        LogUtil.d("激励广告渠道管理器===开始请求===adpid:$adpid coin:$coin keepOrder:$keepOrder")
        val orderInfo = if (keepOrder) "（固定顺序）" else "（随机顺序）"
        Log.d("RewardAdChannelManager", "🎲 使用渠道$orderInfo: ${channels.map { getChannelName(it) }}")

        // Assigning here replaces any request still in progress, as described on currentContext.
        currentContext = RequestContext(activity, adpid, coin, callback, channels)
        tryNextChannel()
    }

    private fun tryNextChannel() {
        val context = currentContext ?: run {
            Log.e("RewardAdChannelManager", "❌ 请求上下文为空")
            return
        }

        // An empty specifiedChannels list reaches this branch on the first call, so the caller
        // gets onFailure without any channel being tried.
        if (context.remainingChannels.isEmpty()) {
            val failedChannelsStr = context.failedChannels.joinToString(", ")
            Log.e("RewardAdChannelManager", "❌ 所有广告渠道都失败了: $failedChannelsStr")
            LogUtil.e("激励广告渠道管理器===所有渠道失败===失败渠道:$failedChannelsStr")
            context.callback.onFailure(context.adpid, context.coin)
            currentContext = null
            return
        }

        // Takes from the front, so the order fixed in startRequest is the try order. Example: with
        // [KUAISHOU, BAIDU], KUAISHOU is tried first and the log shows 1 remaining.
        val nextChannel: AdChannel = context.remainingChannels.removeAt(0)
        val channelName: String = getChannelName(nextChannel)
        Log.d("RewardAdChannelManager", "🔄 尝试渠道: $channelName (剩余${context.remainingChannels.size}个渠道)")
        LogUtil.d("激励广告渠道管理器===尝试渠道===$channelName")

        // Each attempt gets its own callback that captures this context, so the callback can tell
        // whether its request is still the current one.
        val channelCallback = object : MyADManager.Callback {
            override fun onSuccess() {
                Log.d("RewardAdChannelManager", "✅ 渠道 $channelName 加载成功")
                LogUtil.d("激励广告渠道管理器===加载成功===$channelName")
                context.callback.onSuccess()
                // Clears the shared field only if no newer request has replaced this one.
                if (currentContext === context) currentContext = null
            }

            override fun onFailure(adpid: String, coin: Int) {
                Log.w("RewardAdChannelManager", "⚠️ 渠道 $channelName 加载失败，尝试下一个渠道")
                LogUtil.d("激励广告渠道管理器===加载失败===$channelName===尝试下一个渠道")
                // The failure is recorded on the captured context even for a replaced request, but
                // only the current request goes on to its next channel.
                context.failedChannels.add(channelName)
                if (currentContext !== context) return
                tryNextChannel()
            }
        }

        loadFromChannel(nextChannel, context.activity, context.adpid, context.coin, channelCallback)
    }

    private fun loadFromChannel(
        channel: AdChannel,
        activity: Activity,
        adpid: String,
        coin: Int,
        callback: MyADManager.Callback
    ) {
        // Each channel maps to one MyADManager request method, and all receive the same adpid,
        // coin and wrapping callback.
        when (channel) {
            AdChannel.CHUANSHANJIA -> {
                Log.d("RewardAdChannelManager", "📡 调用穿山甲SDK")
                MyADManager.requestTtRewardAd(activity, adpid, coin, callback)
            }
            AdChannel.YOULIANGHUI -> {
                Log.d("RewardAdChannelManager", "📡 调用优量汇SDK")
                MyADManager.requestGdtRewardVideoAd(activity, adpid, coin, callback)
            }
            AdChannel.KUAISHOU -> {
                Log.d("RewardAdChannelManager", "📡 调用快手SDK")
                MyADManager.requestKsRewardAd(activity, adpid, coin, callback)
            }
            AdChannel.BAIDU -> {
                Log.d("RewardAdChannelManager", "📡 调用百度SDK")
                MyADManager.requestBaiduRewardAd(activity, adpid, coin, callback)
            }
            AdChannel.TOBID -> {
                Log.d("RewardAdChannelManager", "📡 调用ToBid聚合SDK")
                MyADManager.requestToBidRewardAd(activity, adpid, coin, callback)
            }
        }
    }

    /**
     * Display names used in the logs and in the failedChannels list.
     */
    private fun getChannelName(channel: AdChannel): String {
        return when (channel) {
            AdChannel.CHUANSHANJIA -> "穿山甲"
            AdChannel.YOULIANGHUI -> "优量汇"
            AdChannel.KUAISHOU -> "快手"
            AdChannel.BAIDU -> "百度"
            AdChannel.TOBID -> "ToBid聚合"
        }
    }
}
