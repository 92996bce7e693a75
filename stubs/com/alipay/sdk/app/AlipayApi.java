// Stand-in for the Alipay SDK's app registration (com.alipay.sdk.app.AlipayApi), as MainActivity calls it: takes the
// app id and does nothing (no Alipay app here; payments go through the PayTask stand-in).
package com.alipay.sdk.app;

import android.content.Context;

public class AlipayApi {
    public static void b(Context context, String appId) {}
}
