/*
 * Receives the ad SDK's callbacks for a native express banner shown in WalletFragment and writes
 * the result back into that fragment's bannerAd and bannerAdLoaded fields. A successful load keeps
 * the first returned ad, attaches an interaction listener to it and then calls render(). The
 * render-success callback is the step that finally places the ad's view into the fragment's
 * bannerContainer. Load failures (an SDK error, a detached fragment or an empty list) are logged
 * under the "WalletFragment" tag and clear bannerAdLoaded, so WalletFragment.onResume can request
 * again.
 */
package com.bralalor.ui.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Banner广告加载监听器
 */
class BannerAdLoadListener(
    private val fragment: WalletFragment
) : TTAdNative.NativeExpressAdListener {

    /**
     * Clearing the flag lets onResume retry, because it reloads only when the container is empty
     * and the flag is false.
     */
    override fun onError(code: Int, message: String?) {
        Log.e("WalletFragment", "Banner ad load error: code=$code, message=$message")
        fragment.bannerAdLoaded = false
    }

    /**
     * The fragment may have been detached while the request was in flight, so in that case nothing
     * is stored on it and the returned ads are dropped.
     */
    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // 检查Fragment是否仍附加在Activity上
        if (!fragment.isAdded || fragment.activity == null) {
            Log.w("WalletFragment", "Fragment not attached when ad loaded")
            fragment.bannerAdLoaded = false
            return
        }

        // A null or empty list counts as a failed load.
        if (ads == null || ads.isEmpty()) {
            Log.w("WalletFragment", "Banner ad list is empty")
            fragment.bannerAdLoaded = false
            return
        }

        // Only the first ad is used even if the SDK returns several: with a list of two ads,
        // ads[0] is kept and ads[1] is ignored. The flag is set here, before rendering, so it
        // means "loaded" rather than "shown".
        fragment.bannerAd = ads[0]
        fragment.bannerAdLoaded = true
        
            // 设置广告交互监听器
            fragment.bannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    Log.d("WalletFragment", "Banner ad clicked")
                }

                override fun onAdShow(view: View?, type: Int) {
                    Log.d("WalletFragment", "Banner ad shown")
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    Log.e("WalletFragment", "Banner ad render fail: code=$code, msg=$msg")
                }

                // Attachment is checked again here because this callback follows render(), and the
                // fragment or its activity may have changed state in between.
                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    Log.d("WalletFragment", "Banner ad render success")
                    // 渲染成功后，将广告视图添加到容器中
                    val adView = fragment.bannerAd?.expressAdView
                    if (adView != null) {
                        // 检查Fragment是否仍附加在Activity上
                        if (fragment.isAdded && fragment.activity != null) {
                            // The ad view is not added to a finishing or destroyed activity's
                            // hierarchy; in these cases bannerAdLoaded stays true.
                            if (fragment.activity?.isFinishing == true) {
                                Log.w("WalletFragment", "Activity is finishing, skip adding ad view")
                                return
                            }
                            if (fragment.activity?.isDestroyed == true) {
                                Log.w("WalletFragment", "Activity is destroyed, skip adding ad view")
                                return
                            }
                            // Old children are cleared so the container holds at most one ad view.
                            // An Android View can have only one parent, so addView would throw if
                            // adView were still inside another ViewGroup. Any exception is logged
                            // instead of being thrown into the SDK callback.
                            try {
                                // 清除旧的广告视图（如果有的话）
                                fragment.bannerContainer.removeAllViews()
                                
                                // 如果广告视图已经被添加到其他父视图，先移除
                                if (adView.parent != null) {
                                    (adView.parent as? ViewGroup)?.removeView(adView)
                                }
                                
                                // 添加广告视图到容器
                                fragment.bannerContainer.addView(adView)
                                Log.d("WalletFragment", "Banner ad added to container successfully")
                            } catch (e: Exception) {
                                Log.e("WalletFragment", "Error adding ad view", e)
                            }
                        } else {
                            Log.w("WalletFragment", "Fragment not attached, skip adding ad view")
                        }
                    } else {
                        Log.e("WalletFragment", "Banner ad expressAdView is null, skip adding")
                    }
                }
            })
        
        // Rendering starts only after the interaction listener is attached, so the render
        // callbacks above receive the outcome.
        fragment.bannerAd?.render()
    }
}
