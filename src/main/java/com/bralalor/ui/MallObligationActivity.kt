/*
 * Runs a checkout screen for one SKU passed as "EXTRA_SKU_ITEM" or several passed as
 * "EXTRA_SKU_LIST", listing them and asking the view model to price and then create the order.
 * initView decides whether the order is virtual; physical orders wait for the default-address
 * observer to call refreshOrderInfo, and virtual orders call it directly. The calculateResult
 * observer stores orderKey, which onSubmitClick sends to createOrder. The orderResult observer
 * opens the payment sheet, whose choice calls pay; the Alipay or balance result then closes this
 * screen and opens the order detail. The fields addressId, orderKey, orderId and balance are
 * written by observers and read by later steps.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityMallObligationBinding
import com.bralalor.ui.adapter.MallObligationDTO
import com.bralalor.ui.adapter.MallObligationHolder
import com.bralalor.ui.widget.AddressSelectorDialog
import com.bralalor.ui.widget.PaymentActionSheetDialog
import com.bralalor.util.AlipayUtils
import com.bralalor.util.RegionUtils
import com.bralalor.viewmodel.MallObligationViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.AddSkuItem
import com.my365.http.bean.Delivery
import com.my365.http.bean.OrderCreateInfo
import com.my365.http.bean.PaymentTradeInfo
import com.my365.http.bean.SkuData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import unnamed.RegionData

class MallObligationActivity : BaseActivity<MallObligationViewModel, ActivityMallObligationBinding>(R.layout.activity_mall_obligation) {

    /**
     * Assigned in initView; refreshOrderInfo clears and refills it, so it must be set before any
     * repricing.
     */
    private lateinit var adapter: BaseAdapter
    /**
     * Single-item path; stays null when the screen is opened with startWithSkuList.
     */
    private var skuItem: AddSkuItem? = null
    /**
     * Rebuilt from scratch on every refreshOrderInfo call.
     */
    private val dtoList = mutableListOf<MallObligationDTO>()
    /**
     * Empty until an address is observed or picked; sent as take_address_id for physical goods.
     */
    private var addressId: String = ""
    /**
     * Key from the latest price calculation; it stays empty if submit is pressed before a result
     * arrives.
     */
    private var orderKey: String = ""
    /**
     * Set when the payment sheet reports a choice, then used to open the order detail after
     * payment.
     */
    private var orderId: String = ""
    /**
     * Filled by the user observer; while it is empty, order results are ignored.
     */
    private var balance: String = ""

    companion object {
        /**
         * The item is read back with getSerializableExtra, so it must be Serializable.
         */
        fun start(context: Context, addSkuItem: AddSkuItem) {
            val intent = Intent(context, MallObligationActivity::class.java)
            intent.putExtra("EXTRA_SKU_ITEM", addSkuItem)
            context.startActivity(intent)
        }

        fun startWithSkuList(context: Context, addSkuItemList: List<AddSkuItem>) {
            val intent = Intent(context, MallObligationActivity::class.java)
            // Wrapped in an ArrayList so the extra is Serializable; getSkuListExtra reads it back.
            intent.putExtra("EXTRA_SKU_LIST", ArrayList(addSkuItemList))
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.topBar)
        //1. 状态栏字体变深
        StatusBarUtil.StatusBarLightMode(this)
        // 1. 获取数据
        skuItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload exists from API 33; older devices use the untyped call and cast
            // below.
            intent.getSerializableExtra("EXTRA_SKU_ITEM", AddSkuItem::class.java)
        } else {
            // The safe cast yields null when the extra is missing or has another type.
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_SKU_ITEM") as? AddSkuItem
        }
        // 判断是否为虚拟商品
        val isVirtual = if (getSkuListExtra(intent).isNotEmpty()) {
            // The list takes precedence over the single item, and one virtual item marks the whole
            // order virtual, e.g. [physical, virtual] gives true and hides the address.
            getSkuListExtra(intent).any { it.goodsType == "virtual" }
        } else {
            skuItem?.goodsType == "virtual"
        }
        
        if (isVirtual) {
            binding.addressLayout.visibility = View.GONE
        } else {
            binding.addressLayout.visibility = View.VISIBLE
            // Loading the default address triggers the address observer, which does the first
            // repricing.
            mViewModel.loadAddress()
        }

        adapter = BaseAdapter(this, listOf(DtoStyle(MallObligationDTO::class, R.layout.item_mall_obligation, MallObligationHolder::class)))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        if (isVirtual) {
            // Virtual orders need no address, so they are priced at once.
            refreshOrderInfo()
        }

        // 3. 设置事件
        binding.addressLayout.setOnClickListener { onRefreshClick() }
        binding.submitButton.setOnClickListener { onSubmitClick() }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so the balance shown to the payment sheet is current after
        // returning from another screen.
        mViewModel.loadUser()
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // 1. 监听用户余额
        mViewModel.user.observe(this) { balance = it.balance ?: "" }
        
        // 2. 监听默认地址
        mViewModel.address.observe(this) { address ->
            if (address != null) {
                // Region ids pass through formatRegionId before lookup; when a lookup returns
                // null, fixed default names are shown instead.
                val provinceName = RegionUtils.getProvinceName(RegionUtils.formatRegionId(address.province_id), RegionData.getRegionList()) ?: "北京市"
                val cityName = RegionUtils.getCityName(RegionUtils.formatRegionId(address.city_id), RegionData.getRegionList()) ?: "北京市"
                val districtName = RegionUtils.getDistrictName(RegionUtils.formatRegionId(address.district_id), RegionData.getRegionList()) ?: "朝阳区"
                binding.addressText.text = "$provinceName$cityName$districtName ${address.address}"
                binding.contactText.text = "${address.name} ${address.mobile}"
                addressId = "${address.id}"
                // Reprice so the calculation uses the new take_address_id.
                refreshOrderInfo()
            }
        }
        
        // 3. 监听地址列表
        mViewModel.addressList.observe(this) { addressList ->
            for (address in addressList) {
                // addressId is stored as a string, so ids are compared as strings; only the
                // current address is flagged as selected.
                if ("${address.id}" == addressId) {
                    address.isSelect = 1
                } else {
                    address.isSelect = 0
                }
            }
            // Callbacks in order: pick an address, edit one, add a new one.
            val addressSelectorDialog = AddressSelectorDialog(this, addressList,  {
                val provinceName = RegionUtils.getProvinceName(RegionUtils.formatRegionId(it.province_id), RegionData.getRegionList()) ?: "北京市"
                val cityName = RegionUtils.getCityName(RegionUtils.formatRegionId(it.city_id), RegionData.getRegionList()) ?: "北京市"
                val districtName = RegionUtils.getDistrictName(RegionUtils.formatRegionId(it.district_id), RegionData.getRegionList()) ?: "朝阳区"
                binding.addressText.text = "$provinceName$cityName$districtName ${it.address}"
                binding.contactText.text = "${it.name} ${it.mobile}"
                addressId = "${it.id}"
                // Same handling as the default address, so picking also reprices.
                refreshOrderInfo()
            }, {
                // 5. 编辑地址
                PersonalAddressSettingActivity.startEdit(this, it)
            }, {
                // 6. 添加地址
                PersonalAddressActivity.start(this)
            })
            addressSelectorDialog.show()
        }
        
        // 4. 监听订单信息
        mViewModel.calculateResult.observe(this) { orderInfo ->
            if (orderInfo != null) {
                binding.goodsMoneyText.text = "￥" + orderInfo.basic.goodsMoney
                binding.orderMoneyText.text = "￥" + orderInfo.basic.orderMoney
                binding.deliveryMoneyText.text = "￥" + orderInfo.basic.deliveryMoney
                // Kept for onSubmitClick, which passes it to createOrder.
                orderKey = orderInfo.orderKey
            }
        }

        // 5. 监听下单结果
        mViewModel.orderResult.observe(this) { paymentInfo ->
            // 检查余额是否已获取
            if (balance == null || balance!!.isEmpty()) {
                // Without a balance no payment sheet is shown, and nothing here retries.
                return@observe
            }

            // The amount is the displayed order total with the currency sign removed, e.g.
            // "￥12.50" becomes "12.50".
            PaymentActionSheetDialog(
                this,
                binding.orderMoneyText.text.toString().replace("￥", ""),
                paymentInfo.order_id,
                balance!!,
                {
                },
                { result, type ->
                    orderId = result
                    // Its outcome arrives through alipayResult or balancePayResult below.
                    mViewModel.pay(
                        PaymentTradeInfo(
                            "shop",
                            result,
                            type,
                            ""
                        )
                    )
                },
                { da ->
                    finish()
                    // The detail screen gets the id passed back by the sheet.
                    PersonalOrderDetailActivity.start(da, this)
                }
            ).show()
        }
        
        // 6. 支付宝支付
        mViewModel.alipayResult.observe(this) { payInfo ->
            AlipayUtils.pay(this, payInfo, object : AlipayUtils.PayCallback {
                // Success and error both close this screen and open the detail for orderId.
                override fun onSuccess(message: String, result: String) {
                    ToastUtil.toast(message)
                    finish()
                    PersonalOrderDetailActivity.start(orderId, this@MallObligationActivity)
                }

                override fun onError(msg: String) {
                    finish()
                    PersonalOrderDetailActivity.start(orderId, this@MallObligationActivity)
                }

                // A pending result only shows a message and keeps the screen open.
                override fun onPending(msg: String) {
                    ToastUtil.toast(msg)
                }
            })
        }
        
        // 7. 支付成功
        mViewModel.balancePayResult.observe(this) {
            // Balance payment success follows the same close-and-open-detail path as Alipay.
            ToastUtil.toast("支付成功")
            finish()
            PersonalOrderDetailActivity.start(orderId, this)
        }
    }

    private fun onRefreshClick() {
        // The addressList observer opens a new selector dialog for each list that arrives.
        mViewModel.loadAddressList()
    }

    private fun onSubmitClick() {
        // Same list-over-item precedence as initView and refreshOrderInfo.
        if (getSkuListExtra(intent).isNotEmpty()) {
            val addSkuItems = getSkuListExtra(intent)
            val skuDatas = addSkuItems.map {
                SkuData(it.skuId, it.num)
            }
            // Any virtual item sends an empty delivery type and address.
            val delivery = if (addSkuItems.any { it.goodsType == "virtual" }) {
                Delivery("", "")
            } else {
                Delivery("express", addressId)
            }
            val obj = OrderCreateInfo(
                orderKey,
                binding.remarkEdit.text.toString(),
                delivery,
                skuDatas,
                null
            )
            mViewModel.createOrder(obj)
        } else {
            // When neither extra was passed, no order is created.
            skuItem?.let { item ->
                val obj = OrderCreateInfo(
                    orderKey,
                    binding.remarkEdit.text.toString(),
                    if (item.goodsType == "virtual") Delivery("", "") else Delivery("express", addressId),
                    listOf(SkuData(item.skuId, item.num)),
                    null
                )
                mViewModel.createOrder(obj)
            }
        }
    }

    fun refreshOrderInfo() {
        val parameterMap = mutableMapOf<String, String>()
        // The calculation request always sends an empty order_key, whatever orderKey holds.
        parameterMap["order_key"] = ""
        parameterMap["member_remark"] = binding.remarkEdit.text.toString()
        dtoList.clear()

        val isVirtual = if (getSkuListExtra(intent).isNotEmpty()) {
            getSkuListExtra(intent).any { it.goodsType == "virtual" }
        } else {
            skuItem?.goodsType == "virtual"
        }

        if (getSkuListExtra(intent).isNotEmpty()) {
            getSkuListExtra(intent).forEachIndexed { index, skuItem ->
                dtoList.add(MallObligationDTO(skuItem))
                // Keys are indexed, e.g. two items give sku_data[0][sku_id] and
                // sku_data[1][sku_id].
                parameterMap["sku_data[$index][sku_id]"] = skuItem.skuId.toString()
                parameterMap["sku_data[$index][num]"] = skuItem.num.toString()
            }
        } else {
            skuItem?.let {
                dtoList.add(MallObligationDTO(it))
                parameterMap["sku_data[0][sku_id]"] = it.skuId.toString()
                parameterMap["sku_data[0][num]"] = it.num.toString()
            } ?: run {
                // 如果两个都为空，使用地址信息
                parameterMap["delivery[delivery_type]"] = "express"
                // With neither extra present, only express delivery is sent, no SKU data, and the
                // list is emptied before returning early.
                parameterMap["delivery[take_address_id]"] = addressId
                adapter.data.clear()
                adapter.update(dtoList)
                mViewModel.loadCalculate(parameterMap)
                return
            }
        }

        // 设置配送信息
        if (isVirtual) {
            // Virtual orders send empty delivery fields, matching onSubmitClick.
            parameterMap["delivery[delivery_type]"] = ""
            parameterMap["delivery[take_address_id]"] = ""
        } else {
            parameterMap["delivery[delivery_type]"] = "express"
            parameterMap["delivery[take_address_id]"] = addressId
        }
        
        // The old rows are cleared before the rebuilt list is passed in.
        adapter.data.clear()
        adapter.update(dtoList)
        mViewModel.loadCalculate(parameterMap)
    }

    fun getSkuListExtra(intent: Intent): List<AddSkuItem> {
        // Each call reads the intent again; a missing or non-List extra gives an empty list.
        return intent.getSerializableExtra("EXTRA_SKU_LIST") as? List<AddSkuItem> ?: emptyList()
    }
}
