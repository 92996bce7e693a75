/*
 * Binds one cart item to its row and turns the row's controls into edits on that item: the
 * checkbox writes isSelected, the count view writes num, and a confirmed long press asks for
 * deletion. Each edit changes the shared CartItemData first and then reports through the DTO's
 * Callback with the holder's current position, so the list owner can recompute totals or remove
 * the row. The image falls back to default_logo when the SKU, its thumbnail or the thumbnail
 * string is null or empty.
 */
package com.bralalor.ui.adapter

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bralalor.R
import com.bralalor.databinding.ItemMallCartGoodsBinding
import com.my365.util.UiUtil
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * 商城购物车项目ViewHolder
 * 
 * 负责绑定和显示单个购物车项目
 * 
 * @property binding 数据绑定对象，用于与布局文件交互
 */
class MallCartItemHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<MallCartItemDTO>(itemView, adapter) {
    val binding: ItemMallCartGoodsBinding = ItemMallCartGoodsBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        val realData = data as MallCartItemDTO
        // 加载商品图片，无图片时显示默认图
        realData.data.goodsSku?.sku_image_thumb_small?.ifEmpty { null }?.let { CommonUtils.toAbsoluteUrl(it) }?.let {
            Glide.with(holderView.context).load(it)
                .apply(RequestOptions()
                    .transform(RoundedCorners(UiUtil.dp2px(8.0F)))
                    .placeholder(R.mipmap.default_logo)
                    .error(R.mipmap.default_logo))
                .error(R.mipmap.default_logo)
                .into(binding.ivGoods)
        } ?: binding.ivGoods.setImageResource(R.mipmap.default_logo)

        // 设置选中状态（先移除复用时残留的监听）
        binding.cbSelect.setOnCheckedChangeListener(null)
        // The listener is cleared first, so setting isChecked on a reused holder does not fire the
        // previous item's listener and write into the wrong CartItemData.
        binding.cbSelect.isChecked = realData.data.isSelected
        
        // 设置选中状态改变监听
        binding.cbSelect.setOnCheckedChangeListener { _, isChecked ->
            realData.data.isSelected = isChecked
            // bindingAdapterPosition is read when the box is toggled, not at bind time, so it
            // follows later moves; it is NO_POSITION (-1) if the item has left the adapter.
            realData.callback.onSelectChanged(bindingAdapterPosition)
        }

        // 设置商品数量
        binding.countView.count = realData.data.num
        
        // 设置数量变化监听
        binding.countView.onCountChanged = {
            realData.data.num = it
            realData.callback.onNumChanged(realData.data, bindingAdapterPosition)
        }
        
        // 设置商品名称
        binding.tvGoodsName.text = realData.data.goods.goods_name
        
        // 设置商品规格
        binding.tvSpec.text = realData.data.goodsSku.sku_spec_format
        
        // 设置商品价格（添加人民币符号）
        binding.tvPrice.text = "￥${realData.data.goodsSku.sale_price}"
        
        // 长按删除功能
        binding.layoutItem.setOnLongClickListener {
            // Only the dialog's positive button triggers onDelete; cancelling or dismissing leaves
            // the item untouched.
            AlertDialog.Builder(holderView.context).setTitle("删除提示").setMessage("确定要删除该商品吗？")
                .setPositiveButton("删除") { dialog, _ ->
                    realData.callback.onDelete(realData.data, bindingAdapterPosition)
                    dialog.dismiss()
                }.setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }.setCancelable(true).show()
            // Returning true consumes the long press, so no click is delivered after it.
            true
        }
    }
}
