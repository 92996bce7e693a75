/*
 * Shows the shopping cart as a list, keeps a selection flag on each CartItemData, and recomputes
 * the total and the item count whenever selection, quantity or contents change. Row actions and
 * button clicks go out to MallCartViewModel as load, quantity update, single delete and bulk
 * delete. The results come back through LiveData observers registered in afterViewModelInit, which
 * change dtoList and push it into the adapter. dtoList is the shared state: the row callbacks, the
 * select-all box, delete, settle and updateTotal all read or change the selection flags in its
 * items. Edit mode swaps the settle button and the total for a delete button.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityMallCartBinding
import com.bralalor.ui.adapter.MallCartItemDTO
import com.bralalor.ui.adapter.MallCartItemHolder
import com.bralalor.util.CommonUtils
import com.bralalor.viewmodel.MallCartViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.BaseDto
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.AddSkuItem
import com.my365.http.bean.CartDeleteData
import com.my365.http.bean.CartItemData
import com.my365.http.bean.CartNumUpData
import com.my365.util.StatusBarUtil

/**
 * 购物车Activity
 */
class MallCartActivity : BaseActivity<MallCartViewModel, ActivityMallCartBinding>(R.layout.activity_mall_cart) {

    /**
     * Assigned in initView; every observer and listener below touches it.
     */
    lateinit var adapter: BaseAdapter
    /**
     * 0 is the normal checkout mode and 1 is edit mode; only onManageClick flips it.
     */
    private var editMode = 0
    /**
     * Local list of rows in display order; the position from deletedPosition is used as an index
     * into it.
     */
    private val dtoList = mutableListOf<BaseDto<*>>()

    /**
     * updateTotal rebuilds it from scratch with one line-total string per selected item, then sums
     * it with CommonUtils.sumAmounts.
     */
    private val selectedPrices: MutableList<String> = mutableListOf();

    companion object {
        /**
         * No extras are passed; initView fetches the cart itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MallCartActivity::class.java))
        }
    }


    /**
     * sp to px
     */
    fun Int.spToPx(context: Context): Int {
        // scaledDensity already includes the user's font-size setting.
        val scale = context.resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 18 at scale 2.0 gives
        // 36.5, which becomes 36.
        return (this * scale + 0.5f).toInt()
    }

    /**
     * Handed to each MallCartItemDTO so that row actions reach the view model or refresh the
     * totals.
     */
    private val cartItemClickListener = object : MallCartItemDTO.Callback {
        override fun onDelete(cartItemData: CartItemData, pos: Int) {
            // The position travels with the request so the deletedPosition observer can remove the
            // matching row.
            mViewModel.deleteCartItem(CartDeleteData(listOf(cartItemData.id)), pos);
        }

        override fun onNumChanged(cartItemData: CartItemData, pos: Int) {
            // Sends the quantity the row has already written into cartItemData; the total is
            // refreshed when numUpResult fires.
            mViewModel.updateCartNum(CartNumUpData(cartItemData.id, cartItemData.goods_id, cartItemData.sku_id, cartItemData.num));
        }

        override fun onSelectChanged(pos: Int) {
            //刷新合计
            updateTotal()
        }

    }


    override fun afterViewModelInit() {
        super.afterViewModelInit();
        // New items are appended to dtoList and all of them are marked selected, then they replace
        // the adapter contents. A null or empty list leaves the screen unchanged.
        mViewModel.cartList.observe(this) {
            if (null != it && it.isNotEmpty()) {
                it.forEach { t ->
                    dtoList.add(MallCartItemDTO(t, cartItemClickListener))
                }
                // 默认全选
                adapter.data.clear();
                dtoList.forEachIndexed { index, baseDto ->
                    if (baseDto.data is CartItemData) {
                        (baseDto.data as CartItemData).isSelected = true
                        // These entries are discarded as soon as updateTotal clears the list.
                        selectedPrices.add((baseDto.data as CartItemData).goodsSku.sale_price);
                    }
                };
                adapter.update(dtoList)
                updateTotal();
            }

        };

        // 删除单个数据成功的回调函数监听
        mViewModel.deletedPosition.observe(this) { pos ->
            dtoList.removeAt(pos!!);
            adapter.onItemDelete(pos);
            adapter.notifyDataSetChanged();
            updateTotal();
        }

        mViewModel.numUpResult.observe(this) {
            updateTotal();
        }

        // Only the exact string "success" is acted on; any other result leaves the list as it is.
        mViewModel.deleteAllResult.observe(this) {
            if (it == "success") {
                // 获取未选中的商品, 展示剩余商品
                val filteredList = dtoList.filter { t ->
                    !(t.data is CartItemData && (t.data as CartItemData).isSelected)
                }
                dtoList.clear();
                dtoList.addAll(filteredList);
                adapter.data.clear();
                adapter.update(dtoList);
                updateTotal();
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
            .init();
        ImmersionBar.setTitleBar(this, binding.titleBar);
        StatusBarUtil.StatusBarLightMode(this);

        // A single style maps MallCartItemDTO to its layout and holder.
        adapter = BaseAdapter(this, listOf(DtoStyle(MallCartItemDTO::class, R.layout.item_mall_cart, MallCartItemHolder::class)));
        binding.rvCart.adapter = adapter;
        binding.rvCart.layoutManager = LinearLayoutManager(this);

        // The result arrives through the cartList observer.
        mViewModel.loadCartList();

        // 设置编辑按钮的点击事件
        binding.tvManage.setOnClickListener(this::onManageClick)
        // 设置全选默认
        binding.cbSelectAll.isChecked = true
        // 全选按钮状态监听
        binding.cbSelectAll.setOnCheckedChangeListener(::onSelectAllChanged)

        // 删除全部已选中的数据
        binding.btnDelete.setOnClickListener(this::onDeleteClick)
        // 显示提交订单
        binding.btnSettle.setOnClickListener(this::onSettleClick)
    }

    // 管理按钮的点击事件
    private fun onManageClick(view: View) {
        if (editMode == 0) {
            binding.btnDelete.visibility = View.VISIBLE;
            binding.btnSettle.visibility = View.GONE;
            editMode = 1;
            binding.tvManage.text = "完成";
            // INVISIBLE keeps the space the total takes up, so the bottom bar does not shift.
            binding.tvTotal.visibility = View.INVISIBLE;
        } else {
            binding.btnDelete.visibility = View.GONE;
            binding.btnSettle.visibility = View.VISIBLE;
            editMode = 0;
            binding.tvManage.text = "管理";
            // Recomputed before it is shown again, because the selection may have changed while
            // editing.
            updateTotal();
            binding.tvTotal.visibility = View.VISIBLE;
        }
    }

    // 全选按钮的事件
    private fun onSelectAllChanged(view: CompoundButton, isChecked: Boolean) {
        // This changes the selection flags, then recomputes the total.
        dtoList.forEachIndexed { index, baseDto ->
            if (baseDto.data is CartItemData) {
                (baseDto.data as CartItemData).isSelected = isChecked;
            }
        }
        binding.cbSelectAll.isChecked = isChecked
        adapter.notifyDataSetChanged();
        updateTotal();
    }


    private fun onDeleteClick(view: View) {
        run {
            // Collects the ids of selected cart items and skips other rows; the rows are removed
            // locally only after deleteAllResult reports success.
            val selectedIds = dtoList.mapNotNull { it.data as? CartItemData }
                .filter { it.isSelected }
                .map { it.id }
            // 调接口删除被选中的商品
            if (selectedIds.isNotEmpty()) {
                mViewModel.deleteAllCartItems(CartDeleteData(selectedIds))
            }
        }
    }

    private fun onSettleClick(view: View) {
        // Each selected item becomes an AddSkuItem with an empty first argument; nothing is
        // started when no item is selected.
        val orderItems = dtoList
            .filter { (it.data as CartItemData).isSelected }
            .map() {
                val cartItemData: CartItemData = it.data as CartItemData;

                val fillExpressData = AddSkuItem(
                    "",
                    cartItemData.goods_id,
                    cartItemData.sku_id,
                    cartItemData.num,
                    cartItemData.goods.goods_cover_thumb_mid,
                    cartItemData.goods.goods_name,
                    cartItemData.goodsSku.market_price,
                    cartItemData.goodsSku.sale_price,
                    cartItemData.goodsSku.sku_spec_format,
                    cartItemData.goods.goods_type
                );
                fillExpressData
            }
            .filterNotNull();
        // 保证加入订单的商品数量大于0
        if (orderItems.isNotEmpty()) {
            MallObligationActivity.startWithSkuList(this, orderItems);
        }

    }


    // 根据购物车内所有数量统计, 修改合计金额显示
    private fun updateTotal() {
        // Cleared on every call so totals never add up across calls.
        selectedPrices.clear();
        dtoList.forEach { t ->
            if (t.data is CartItemData) {
                if ((t.data as CartItemData).isSelected) {
                    // Each entry comes from CommonUtils.calcTotalPrice using the item's sale price
                    // and quantity.
                    selectedPrices.add(
                        CommonUtils.calcTotalPrice(
                            (t.data as CartItemData).goodsSku.sale_price,
                            (t.data as CartItemData).num
                        )
                    )
                }
            }
        }
        binding.tvTotal.text = "合计：￥${CommonUtils.sumAmounts(selectedPrices)}";
        // 总共nnnn件商品
        val title = SpannableString("总共${dtoList.size}件商品")
        // With 12 rows the text is "总共12件商品", and indices 2 to 4 cover exactly "12"; the end index
        // grows with the number of digits.
        title.setSpan(
            ForegroundColorSpan(Color.RED), // 设置特定部分的颜色
            2, // 从第 2 个字符开始
            2 + dtoList.size.toString().length, // 到动态计算的结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 两端插入的文本不扩展样式
        )
        title.setSpan(
            AbsoluteSizeSpan(18.spToPx(binding.tvGoodsCount.context)), // 字体大小 18sp 换算为像素
            2, // 从第 2 个字符开始
            2 + dtoList.size.toString().length, // 到动态计算的结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 两端插入的文本不扩展样式
        )
        binding.tvGoodsCount.text = title;

    }
}
