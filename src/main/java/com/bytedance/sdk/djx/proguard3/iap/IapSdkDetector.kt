/*
 * Checks at runtime whether the Alipay and WeChat payment SDK classes can be loaded, and reports
 * what it finds. detectSdks probes each class through isClassAvailable and collects the SDKs it
 * finds into a list. Only when at least one is found does it notify every registered observer with
 * an event that carries code 2001 and the list under "sdk_list". The list is returned either way,
 * empty when neither class loads.
 */
package com.bytedance.sdk.djx.proguard3.iap

import android.text.TextUtils

import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent
import com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver

class IapSdkDetector {

    private val observers = mutableListOf<IIAPObserver>()

    companion object {
        private const val CLASS_ALI = "com.alipay.sdk.app.OpenAuthTask"
        private const val CLASS_WX = "com.tencent.mm.opensdk.openapi.WXAPIFactory"
    }

    private fun hasWeChatSdk(): Boolean {
        return try {
            isClassAvailable(CLASS_WX)
        } catch (e: Exception) {
            false
        }
    }

    private fun hasAlipaySdk(): Boolean {
        return try {
            isClassAvailable(CLASS_ALI)
        } catch (e: Exception) {
            false
        }
    }

    fun detectSdks(): List<IAPSdkEvent.IAPSdk> {
        val iapSdkList = mutableListOf<IAPSdkEvent.IAPSdk>()
        // Stays 2002 when neither class loads; either hit switches it to 2001, which is the only
        // case in which observers are notified.
        var resultNum = 2002
        if (hasAlipaySdk()) {
            iapSdkList.add(IAPSdkEvent.IAPSdk.IAP_SDK_ALIPAY)
            resultNum = 2001
        }
        if (hasWeChatSdk()) {
            iapSdkList.add(IAPSdkEvent.IAPSdk.IAP_SDK_WX)
            resultNum = 2001
        }

        val params = mapOf(
            "sdk_list" to iapSdkList,
        )
        if (resultNum==2001) {
            observers.forEach {
                it.onIAPSdkDetectedEvent(IAPSdkEvent(resultNum, params))
            }
        }

        return iapSdkList
    }

    /**
     * Only ClassNotFoundException is caught here; any other Exception thrown by Class.forName
     * reaches the try in hasWeChatSdk or hasAlipaySdk, which also turns it into false.
     */
    private fun isClassAvailable(className: String): Boolean {
        if (TextUtils.isEmpty(className)) {
            return false
        }
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
