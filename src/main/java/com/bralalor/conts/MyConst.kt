/*
 * Caches the coin amount for one ad and guards actions behind login. fetchCoin answers from
 * coinCache when it is set; otherwise it calls getOneAdCoin and stores the result. clearCoinCache
 * makes the next fetch go to the network again.
 */
package com.bralalor.conts

import com.my365.app.UserData
import com.my365.http.HttpManager

object MyConst {
    @JvmStatic
    var coinCache: Int? = null

    fun getCoinCount(): Int {
        return coinCache ?: 0
    }

    fun fetchCoin(callback: (Int) -> Unit) {
        coinCache?.let {
            callback(it)
            return
        }
        HttpManager.launchApiCall({ HttpManager.api.getOneAdCoin() }, { respone ->
            if (respone.data != null) {
                coinCache = respone.data?.coin
                callback(coinCache!!)
            }
        })
    }

    /**
     * Runs block only when a user is logged in.
     */
    fun checkLogin(block: () -> Unit) {
        if (UserData.isLoggedIn()) block()
    }

    fun clearCoinCache() {
        coinCache = null
    }
}
