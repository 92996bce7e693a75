/*
 * Bottom-anchored dialog that lets the user pick one SKU from a list and a quantity, then returns
 * the choice as an AddSkuItem through the constructor callback. onCreate binds the views, and each
 * show() rebuilds the option grid. selectedSku and count are the shared state. Option taps change
 * selectedSku, minus and plus change count, and updateDetails clamps count to the chosen SKU's
 * stock. Confirm builds the item from both and dismisses.
 */
package com.bralalor.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bralalor.R
import com.bralalor.util.CommonUtils
import com.my365.http.bean.AddSkuItem
import com.my365.http.bean.SkuItem
import com.my365.util.UiUtil

class ProductSpecPopup(
    context: Context,
    private val skuList: List<SkuItem>,
    private val onConfirmListener: (AddSkuItem) -> Unit
) : Dialog(context) {
    
    private lateinit var ivProduct: ImageView
    private lateinit var tvPrice: TextView
    private lateinit var tvOriginalPrice: TextView
    private lateinit var tvStock: TextView
    private lateinit var tvSelectedSpec: TextView
    private lateinit var glSpecOptions: GridLayout
    private lateinit var tvMinus: TextView
    private lateinit var tvCount: TextView
    private lateinit var tvPlus: TextView
    private lateinit var btnConfirm: Button
    
    /**
     * Null until the first render picks a default, and kept across later show() calls, so
     * reopening keeps the earlier choice.
     */
    private var selectedSku: SkuItem? = null
    /**
     * Minus never takes it below 1, and plus never takes it above the selected SKU's stock;
     * updateDetails sets it to 0 when stock is 0.
     */
    private var count = 1
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.i1)
        
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.c)
        }
        
        bindViews()
    }

    override fun show() {
        // super.show() runs onCreate on first display, so the lateinit views exist before
        // renderSpecOptions uses them.
        super.show()
        renderSpecOptions()
    }
    
    private fun bindViews() {
        ivProduct = findViewById(R.id.W1)
        tvPrice = findViewById(R.id.R6)
        tvOriginalPrice = findViewById(R.id.J6)
        tvOriginalPrice.paint.isStrikeThruText = true
        tvStock = findViewById(R.id.y7)
        tvSelectedSpec = findViewById(R.id.q7)
        glSpecOptions = findViewById(R.id.f1)
        tvMinus = findViewById(R.id.w6)
        tvCount = findViewById(R.id.J5)
        tvPlus = findViewById(R.id.P6)
        btnConfirm = findViewById(R.id.j)
    }
    
    /**
     * setOnClickListener replaces any earlier listener, so calling this again does not stack
     * handlers.
     */
    private fun bindListeners() {
        tvMinus.setOnClickListener {
            if (count > 1) {
                count--
                tvCount.text = count.toString()
            }
        }
        
        tvPlus.setOnClickListener {
            // Does nothing when no SKU is selected; with stock 3, count goes 1→2→3 and then stops.
            selectedSku?.let { sku ->
                if (count < sku.stock) {
                    count++
                    tvCount.text = count.toString()
                }
            }
        }
        
        btnConfirm.setOnClickListener {
            // With no selected SKU the tap is ignored and the dialog stays open.
            selectedSku?.let { sku ->
                val addSkuItem = AddSkuItem(
                    goodsId = sku.goodsId,
                    skuId = sku.skuId,
                    num = count,
                    img = sku.skuImage,
                    marketPrice = sku.marketPrice ,
                    salePrice = sku.salePrice,
                    spec = sku.skuSpecFormat,
                )
                onConfirmListener.invoke(addSkuItem)
                dismiss()
            }
        }
    }
    
    private fun renderSpecOptions() {
        // Runs only on the first show with a non-empty list: the first SKU with isDefault == 1
        // wins, else the first SKU.
        if(selectedSku == null && skuList.isNotEmpty()){
            val defaultSku = skuList.firstOrNull { it.isDefault == 1 } ?: skuList.firstOrNull()
            selectedSku = defaultSku
            count = 1
            bindListeners()
        }
        // The grid is rebuilt on every show, so option views from an earlier display are not
        // duplicated.
        glSpecOptions.removeAllViews()
        // An empty list hides the grid but still attaches listeners; with no selected SKU those
        // handlers do nothing.
        if (skuList.isEmpty()) {
            glSpecOptions.visibility = View.GONE
            bindListeners()
        } else {
            glSpecOptions.visibility = View.VISIBLE
        }
        skuList.forEach { sku ->
            val specView = TextView(context).apply {
                text = sku.skuName
                setTextColor(if (sku == selectedSku) Color.WHITE else Color.parseColor("#333333"))
                setBackgroundResource(if (sku == selectedSku) R.drawable.W else R.drawable.V)
                setPadding(
                    UiUtil.dp2px(16f),
                    UiUtil.dp2px(4f),
                    UiUtil.dp2px(16f),
                    UiUtil.dp2px(8f)
                )
                
                val params = GridLayout.LayoutParams().apply {
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED)
                    rowSpec = GridLayout.spec(GridLayout.UNDEFINED)
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    setMargins(0, 0, UiUtil.dp2px(6f), UiUtil.dp2px(6f))
                }
                layoutParams = params
                
                setOnClickListener {
                    selectedSku = sku
                    refreshSpecStyles()
                    updateDetails()
                }
            }
            glSpecOptions.addView(specView)
        }
        
        // May clamp count, which is why the count text is written after this call.
        updateDetails()
        tvCount.text = count.toString()
    }
    
    private fun updateDetails() {
        selectedSku?.let { sku ->
            Glide.with(context).load(CommonUtils.toAbsoluteUrl(sku.skuImage)).placeholder(R.mipmap.b).into(ivProduct)
            tvPrice.text = "¥${sku.salePrice}"
            tvOriginalPrice.text = "¥${sku.marketPrice}"
            tvStock.text = "库存${sku.stock}件"
            tvSelectedSpec.text = "已选规格：${sku.skuName}"
            
            // Clamps count to the new SKU's stock: count 5 with stock 3 becomes 3, and with stock
            // 0 it becomes 0 and the branch below is skipped.
            if (count > sku.stock) {
                count = sku.stock
                tvCount.text = count.toString()
            } else if (count < 1 && sku.stock > 0) {
                count = 1
                tvCount.text = count.toString()
            }
            
            // With stock 0, plus and confirm are disabled; minus stays enabled but only lowers a
            // count above 1.
            tvPlus.isEnabled = sku.stock > 0
            btnConfirm.isEnabled = sku.stock > 0
        }
    }
    
    /**
     * Matches each option to the selection by its displayed skuName, so SKUs that share a name are
     * highlighted together.
     */
    private fun refreshSpecStyles() {
        (0 until glSpecOptions.childCount).forEach { index ->
            val child = glSpecOptions.getChildAt(index) as TextView
            val isSelected = child.text.toString() == selectedSku?.skuName
            child.setTextColor(if (isSelected) Color.WHITE else Color.parseColor("#333333"))
            child.setBackgroundResource(if (isSelected) R.drawable.W else R.drawable.V)
        }
    }
}
