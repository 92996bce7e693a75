/*
 * Shows the user's orders in six tabs and handles paying for an order picked in one of them. Each
 * tab is an OrderListFragment filtered by a status code, held in a ViewPager2 and linked to a
 * TabLayout. An OrderEvent from the EventBus records the chosen order. Offline orders then open
 * photo selection through the shared PhotoUploadManager, whose activity and permission results are
 * routed back here; a successful upload submits a voucher through the view model, while other
 * orders call pay. LiveData from the view model then drives the outcome: a confirmation dialog
 * that refreshes the visible tab, an Alipay launch, or a balance payment that opens the order
 * detail.
 */
package com.bralalor.ui

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalOrderBinding
import com.bralalor.event.OrderEvent
import com.bralalor.ui.fragment.OrderListFragment
import com.bralalor.util.AlipayUtils
import com.bralalor.util.ImageSaveUtil
import com.bralalor.util.ImageUploadRepository
import com.bralalor.util.PhotoUploadManager
import com.bralalor.viewmodel.PersonalOrderViewModel
import com.my365.base.BaseActivity
import com.my365.http.HttpManager
import com.my365.http.bean.ImageDate
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.VoucherData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalOrderActivity : BaseActivity<PersonalOrderViewModel, ActivityPersonalOrderBinding>(R.layout.activity_personal_order) {
    /**
     * Created in initView, and used by onActivityResult, onMessageEvent and
     * onRequestPermissionsResult, so none of these may run before initView.
     */
    lateinit var photoUploadManager: PhotoUploadManager
    private var orderPos = 0
    private val imageUploadRepository = ImageUploadRepository(HttpManager.api)
    /**
     * Set by each OrderEvent and read later by the upload and payment callbacks, so a newer event
     * before a result arrives changes which order that result applies to.
     */
    var orderNo: String = "0"
    private var orderType: String = ""

    // ViewPager2的Fragment集合
    private val fragments = mutableListOf<OrderListFragment>()
    // Tab标题
    private val tabTitles = arrayOf("全部", "待支付", "待发货", "待收货", "已完成", "已关闭")

    // 创建不同类型的Fragment
    private val allFragment = OrderListFragment.newInstance(0)       // 全部订单
    private val unpaidFragment = OrderListFragment.newInstance(1)     // 未付款
    private val unshippedFragment = OrderListFragment.newInstance(2)  // 待发货
    private val receivedFragment = OrderListFragment.newInstance(3)   // 待收货
    private val completedFragment = OrderListFragment.newInstance(5)  // 已完成
    /**
     * The numbers passed to newInstance are status codes, not tab indexes; the list order built in
     * initView must stay aligned with tabTitles and mapStatusToTab, e.g. status 5 sits at index 4.
     */
    private val closedFragment = OrderListFragment.newInstance(-1)

    companion object {
        private const val EXTRA_ORDER_STATUS = "EXTRA_ORDER_STATUS"

        // Opens the screen on the tab that mapStatusToTab picks for status.
        fun start(status: Int, context: android.content.Context) {
            val intent = Intent(context, PersonalOrderActivity::class.java)
            intent.putExtra(EXTRA_ORDER_STATUS, status)
            context.startActivity(intent)
        }

        // Without the extra, getIntExtra falls back to 0, so the screen opens on the first tab.
        fun start(context: android.content.Context) {
            val intent = Intent(context, PersonalOrderActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(
            this,
            binding.statusBar
        )
        StatusBarUtil.StatusBarLightMode(this)
        // One manager is shared by all six fragments and by this activity's result callbacks, so a
        // photo picked from any tab is reported back here.
        photoUploadManager = PhotoUploadManager(this, imageUploadRepository)
        // 为每个Fragment设置PhotoUploadManager
        allFragment.setPhotoUploadManager(photoUploadManager)
        unpaidFragment.setPhotoUploadManager(photoUploadManager)
        unshippedFragment.setPhotoUploadManager(photoUploadManager)
        receivedFragment.setPhotoUploadManager(photoUploadManager)
        completedFragment.setPhotoUploadManager(photoUploadManager)
        closedFragment.setPhotoUploadManager(photoUploadManager)

        fragments.add(allFragment)
        fragments.add(unpaidFragment)
        fragments.add(unshippedFragment)
        fragments.add(receivedFragment)
        fragments.add(completedFragment)
        fragments.add(closedFragment)

        // 设置ViewPager2适配器
        binding.orderPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            // Returns the prebuilt instances from the list instead of new ones, so the fragments
            // keep the PhotoUploadManager set above.
            override fun createFragment(position: Int): OrderListFragment = fragments[position]
        }

        // 绑定TabLayout和ViewPager2
        TabLayoutMediator(binding.orderTabs, binding.orderPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // 根据传入的状态切换页面
        val initialTab = mapStatusToTab(intent.getIntExtra(EXTRA_ORDER_STATUS, 0))
        // false jumps straight to the tab without a scroll animation.
        binding.orderPager.setCurrentItem(initialTab, false)
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        //提交凭据
        mViewModel.voucherUpdate.observe(this) {
           val dialog= AlertDialog.Builder(this)
            dialog.setMessage("您已成功上传支付凭证，请在订单详情页查看已上传凭证。我们会尽快核实并安排发货，感谢您的支持.")
                .setPositiveButton("确认") { dialog, _ ->
                    dialog.dismiss()
                    val position=binding.orderPager.currentItem
                    fragments[position].refresh()
                }
                .create()
                .show()
        }
        // 支付宝支付结果
        mViewModel.alipayData.observe(this) {
            // The !! throws if the LiveData ever emits null.
            AlipayUtils.pay(this, it!!, object : AlipayUtils.PayCallback {
                override fun onSuccess(message: String, result: String) {
                    ToastUtil.toast(message)
                    PersonalOrderDetailActivity.start(orderNo,this@PersonalOrderActivity)
                }

                override fun onError(error: String) {
                    ToastUtil.toast("支付失败")
                }

                override fun onPending(message: String) {
                    ToastUtil.toast(message)
                }
            })
        }
        // 支付成功结果
        mViewModel.balancePayData.observe(this) {
            ToastUtil.toast("支付成功")
            finish()
            PersonalOrderDetailActivity.start(orderNo,this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The manager gets first look at every activity result; only its upload success leads to a
        // voucher submission, and upload errors are ignored here.
        photoUploadManager.onActivityResult(requestCode, resultCode, data, object :
            PhotoUploadManager.UploadCallback {
            override fun onSuccess(imageDate: ImageDate) {
                //线下支付 上传凭证
                var voucherData=VoucherData(orderNo,imageDate.url)
                mViewModel.updateVoucher(voucherData)
            }
            override fun onError(message: String) {

            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OrderEvent) {
        orderNo = event.orderNo
        orderPos= event.pos
        orderType = event.type
        // Only the exact type "offline" goes to voucher upload; any other type, including an empty
        // one, is sent to online payment.
        if ("offline" == event.type) {
            photoUploadManager.showPhotoOptions()
        } else {
            //线上支付
            var request= PaymentTradeInfo("shop", orderNo, orderType, "")
            mViewModel.pay(request)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        photoUploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both the manager and ImageSaveUtil see every permission result; only request code 100
        // resumes or cancels a pending image save, depending on whether the first permission was
        // granted.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageSaveUtil.resumePendingSave()
            } else {
                ImageSaveUtil.onPermissionDenied()
            }
        }
    }

    /**
     * Turns a status code into a tab index: 0 to 3 map to themselves, 5 to 4, -1 to 5, and any
     * other code, such as 4, falls back to tab 0.
     */
    private fun mapStatusToTab(status: Int): Int {
        return when (status) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            5 -> 4
            -1 -> 5
            else -> 0
        }
    }
}
