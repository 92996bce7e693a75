package com.ex.videosdk.ui.activity

import com.ex.videosdk.BCVideoSDK
import app.common.Logger

/**
 * The payment sheet tells the SDK which method the user chose (65 Alipay, otherwise WeChat);
 * BCVideoSDK declares no such member and no host listener takes the method, so it is only logged.
 */
internal fun BCVideoSDK.paymentMethodChange(method: Int) {
    // Being internal, this is callable only inside this module.
    Logger.info("payment method: $method")
}
