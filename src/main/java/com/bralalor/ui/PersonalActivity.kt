/*
 * Shows the signed-in user's profile page: name, masked phone, UID, avatar, two linked account
 * IDs, order counts, and three grids of shortcut entries that open other screens. initView wires
 * the static layout and click handlers once, and onResume asks PersonalViewModel to reload the
 * user and order counts whenever the page returns while logged in. The observers set in
 * afterViewModelInit then push each result into the views. The two nested listeners handle a
 * native express banner: the first stores and renders the loaded ad, and the second inserts its
 * view into bannerContainer. Both listeners share the activity's expressAd and adLoaded fields,
 * which onDestroy releases.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalBinding
import com.bralalor.ui.adapter.MoreDTO
import com.bralalor.util.CommonUtils
import com.bralalor.viewmodel.PersonalViewModel
import com.my365.app.MyApp
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class PersonalActivity : BaseActivity<PersonalViewModel, ActivityPersonalBinding>(R.layout.activity_personal){

    /**
     * Holds the banner ad the load listener keeps, so the render listener can reach its view and
     * onDestroy can destroy it.
     */
    private var expressAd: TTNativeExpressAd? = null
    private var adLoaded: Boolean = false

    companion object{

        fun start(context: Context){
            context.startActivity(Intent(context, PersonalActivity::class.java))
        }

    }

    override fun afterViewModelInit() {
        // Each time the view model posts a user, all profile fields are rewritten, so a reload in
        // onResume refreshes the whole header.
        mViewModel.user.observe(this) {
            binding.levelText.text = SpannableStringBuilder()
                    .append(CommonUtils.makeBold(it.nickname))
                    .append(" ")
                    .append(CommonUtils.maskPhone(it.mobile))
            binding.vipText.text = "UID:" + it.member_id

            // When headimg is empty the model is null, and Glide then shows the error drawable, so
            // the default avatar appears either way.
            Glide.with(this)
                    .load(if (it.headimg.isNotEmpty()) CommonUtils.toAbsoluteUrl(it.headimg) else null)
                    .placeholder(R.drawable.ic_avatar_default)
                    .error(R.drawable.ic_avatar_default)
                    .circleCrop()
                    .into(binding.avatarImage)

            // Display account information
            binding.balanceText.text = if (it.twou_accid.isNullOrEmpty()) "未绑定" else it.twou_accid
            binding.pointsText.text = if (it.okx_uid.isNullOrEmpty()) "未绑定" else it.okx_uid
        }

        mViewModel.orderNum.observe(this) {
            // Expects the posted count to be non-null; the value goes straight to the order center
            // badge.
            binding.orderCenterView.setNum(it!!)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the ad and clearing both fields stops late callbacks from reusing a destroyed
        // ad object.
        try {
            expressAd?.destroy()
            expressAd = null
            adLoaded = false
        } catch (e: Exception) {
            Log.e("PersonalActivity", "Error destroying ad", e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched only for a logged-in user, so a guest never triggers loads and the
        // observers never fire.
        if (MyApp.isLoggedIn) {
            mViewModel.loadUser()
            mViewModel.loadOrderNum()
        }
    }

    private fun loadBannerAd() {
    }

    /**
     * Nested class, so it can write the activity's private ad fields directly.
     */
    class LoadBannerAdListener(private val activity: PersonalActivity) : TTAdNative.NativeExpressAdListener {

        override fun onError(code: Int, message: String?) {
            Log.e("PersonalActivity", "Banner ad load error: code=$code, message=$message")
            activity.adLoaded = false
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            // With no ad returned, the flag is cleared and nothing is rendered.
            if (ads == null || ads.isEmpty()) {
                Log.w("PersonalActivity", "Banner ad list is empty")
                activity.adLoaded = false
                return
            }
            
            // Only the first ad of the batch is kept; the interaction listener is set before
            // render() so that the render result reaches it.
            activity.expressAd = ads[0]
            activity.adLoaded = true
            
            // 设置 ExpressAd 的交互监听器，用于处理广告点击、展示等事件
            activity.expressAd?.setExpressInteractionListener(ExpressAdListener(activity))
            activity.expressAd?.render()
        }
    }

    class ExpressAdListener(private val activity: PersonalActivity) : TTNativeExpressAd.ExpressAdInteractionListener {

        override fun onAdClicked(view: View?, type: Int) {
            Log.d("PersonalActivity", "Banner ad clicked")
        }

        override fun onAdShow(view: View?, type: Int) {
            Log.d("PersonalActivity", "Banner ad shown")
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            Log.e("PersonalActivity", "Banner ad render fail: code=$code, msg=$msg")
        }

        /**
         * The ad view is added only after a successful render, so a failed render leaves the
         * container untouched.
         */
        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            Log.d("PersonalActivity", "Banner ad render success")
            
            val expressAdView = activity.expressAd?.expressAdView
            if (expressAdView == null) {
                Log.e("PersonalActivity", "Banner ad expressAdView is null, skip adding")
                return
            }
            
            // Render can finish after the user has left the page; adding views to a finishing or
            // destroyed activity's binding is skipped.
            if (activity.isFinishing) {
                Log.w("PersonalActivity", "Activity is finishing, skip adding ad view")
                return
            }
            
            if (activity.isDestroyed) {
                Log.w("PersonalActivity", "Activity is destroyed, skip adding ad view")
                return
            }
            
            try {
                // Clearing the container first ensures at most one banner is shown if this
                // callback runs again.
                activity.binding.bannerContainer.removeAllViews()
                // 检查 view 是否已经有父 View，如果有则移除
                val parent = expressAdView.parent
                // A View can have only one parent, and addView throws if it is still attached
                // elsewhere, so it is detached first.
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(expressAdView)
                }
                activity.binding.bannerContainer.addView(expressAdView)
                Log.d("PersonalActivity", "Banner ad added to container successfully")
            } catch (e: Exception) {
                Log.e("PersonalActivity", "Error adding ad view", e)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.statusBarView)

        StatusBarUtil.StatusBarLightMode(this)

        // The login state is read once here. The nameText handler uses this captured value, while
        // the wallet, coupon and address handlers read MyApp.isLoggedIn again at click time.
        val isLoggedIn = MyApp.isLoggedIn

        // A guest sees the name prompt instead of the order section, and a logged-in user sees the
        // reverse.
        binding.nameText.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
        binding.orderLayout.visibility = if (isLoggedIn) View.VISIBLE else View.GONE


        binding.nameText.setOnClickListener {
            if (!isLoggedIn) {
                LoginActivity.start(this)
            }
        }

        binding.settingsIcon.setOnClickListener {
            PersonalDetailActivity.start(this)
        }



        // Index 100 opens the return list; every other index is passed unchanged to
        // PersonalOrderActivity.
        binding.orderCenterView.setOnOrderItemClickListener { index ->
            if (index == 100) {
                PersonalOrderReturnListActivity.start(this)
            } else {
                PersonalOrderActivity.start(index, this)
            }
        }

        // Each MoreDTO pairs a string resource and an icon with the action run when its grid cell
        // is tapped; list order sets the cell order.
        val topEntries = listOf(
            MoreDTO(R.string.personal_balance_detail, R.drawable.ic_personal_balance_detail) {
                BalanceDetailActivity.start(this)
            },
            MoreDTO(R.string.personal_assets, R.drawable.ic_personal_assets) {
                AssetsActivity.start(this)
            },
            MoreDTO(R.string.personal_medal, R.drawable.ic_personal_medal) {
                PersonalMedalActivity.start(this)
            },
            MoreDTO(R.string.personal_transfer, R.drawable.ic_personal_transfer) {
                TransferActivity.start(this)
            }
        )
        binding.firstEntryGrid.setEntries(topEntries)

        val middleEntries = listOf(
            MoreDTO(R.string.personal_address, R.drawable.ic_personal_address) {
                // Checked at tap time, so a login completed after the page was built is honoured.
                if (MyApp.isLoggedIn) {
                    PersonalAddressActivity.start(this)
                } else {
                    // 未登录用户点击收货地址，跳转到登录页面
                    LoginActivity.start(this)
                }
            },
            MoreDTO(R.string.personal_toast_entry, R.drawable.ic_personal_toast_entry) {
                // This entry only shows a hint toast and opens no screen.
                ToastUtil.toast(R.string.personal_toast_entry_hint)
            },
            MoreDTO(R.string.personal_customer_service, R.drawable.ic_personal_customer_service) {
                CustomerServiceActivity.start(this)
            },
            MoreDTO(R.string.personal_help_rules, R.drawable.ic_personal_help_rules) {
                HelpAndRulesActivity.start(this)
            }
        )
        binding.secondEntryGrid.setEntries(middleEntries)

        // The last entry has an empty action, so tapping it does nothing.
        val bottomEntries = listOf(
            MoreDTO(R.string.personal_invite, R.drawable.ic_personal_invite) {
                InviteActivity.start(this)
            },
            MoreDTO(R.string.personal_reference_detail, R.drawable.ic_personal_reference_detail) {
                ReferenceDetailActivity.start(this)
            },
            MoreDTO(R.string.personal_okx, R.drawable.ic_personal_okx) {
                PersonalOKXActivity.start(this)
            },
            MoreDTO(R.string.personal_inactive_entry, R.drawable.ic_personal_inactive_entry) {
            }
        )
        binding.thirdEntryGrid.setEntries(bottomEntries)

        // Wallet and coupon both open the same settings screen, or login for a guest.
        binding.walletLayout.setOnClickListener {
            if (MyApp.isLoggedIn) {
                PersonalDetailSettingActivity.start(this)
            } else {
                LoginActivity.start(this)
            }
        }

        binding.couponLayout.setOnClickListener {
            if (MyApp.isLoggedIn) {
                PersonalDetailSettingActivity.start(this)
            } else {
                LoginActivity.start(this)
            }
        }

        loadBannerAd()

    }



}
