package com.bralalor.event

/**
 * Posted on EventBus by the ad helpers when a network verifies a reward: the request's adpid and
 * coin, and what the network reported.
 */
data class AdRewardEvent(val adpid: String?, val coin: Int, val data: Map<*, *>)
