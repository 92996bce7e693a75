/*
 * Handles the result of a banner ad load for MallProductDetailActivity. It stores the first loaded
 * ad on the activity, attaches an interaction listener, and renders the ad; only when rendering
 * succeeds is the ad's view placed in adContainer. activity is lateinit and must be assigned
 * before the SDK calls back, or any callback throws. A load error or an empty list only clears
 * bannerLoaded.
 */
package com.bralalor.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class MallProductDetailBannerLoadListener : TTAdNative.NativeExpressAdListener {

    lateinit var activity: MallProductDetailActivity
    override fun onError(code: Int, message: String?) {
        android.util.Log.e("MallProductDetail", "Banner ad load error: code=$code, message=$message")
        activity.bannerLoaded = false
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        if (ads.isNullOrEmpty()) {
            android.util.Log.w("MallProductDetail", "Banner ad list is empty")
            activity.bannerLoaded = false
            return
        }

        // Only the first ad in the list is kept, and any others are ignored.
        activity.bannerAd = ads[0]
        activity.bannerLoaded = true

        // 设置广告的交互监听器
        activity.bannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                android.util.Log.d("MallProductDetail", "Banner ad clicked")
            }

            override fun onAdShow(view: View?, type: Int) {
                android.util.Log.d("MallProductDetail", "Banner ad shown")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                android.util.Log.e("MallProductDetail", "Banner ad render fail: code=$code, msg=$msg")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                android.util.Log.d("MallProductDetail", "Banner ad render success")

                // Reads bannerAd from the activity again instead of using the loaded ad, so after
                // onDestroy sets it to null this is null and nothing is added.
                val adView = activity.bannerAd?.getExpressAdView()

                if (adView == null) {
                    android.util.Log.e("MallProductDetail", "Banner ad expressAdView is null, skip adding")
                    return
                }

                // 检查Activity是否可用
                if (activity.isFinishing) {
                    android.util.Log.w("MallProductDetail", "Activity is finishing, skip adding ad view")
                    return
                }

                if (activity.isDestroyed) {
                    android.util.Log.w("MallProductDetail", "Activity is destroyed, skip adding ad view")
                    return
                }

                // 添加广告视图到容器
                try {
                    // Clears any earlier ad from the container. adView is then detached from a
                    // previous parent, because a View can have only one parent and addView throws
                    // otherwise.
                    activity.viewBinding.adContainer.removeAllViews()
                    // 检查广告视图是否已经有父容器

                    if (adView.parent != null) {
                        (adView.parent as? ViewGroup)?.removeView(adView)
                    }
                    activity.viewBinding.adContainer.addView(adView)
                    android.util.Log.d("MallProductDetail", "Banner ad added to container successfully")
                } catch (e: Exception) {
                    android.util.Log.e("MallProductDetail", "Error adding ad view", e)
                }
            }
        })

        // 渲染广告
        activity.bannerAd?.render()
    }
}
