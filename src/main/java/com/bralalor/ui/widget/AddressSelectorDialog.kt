/*
 * A bottom-anchored dialog that lists the given addresses and turns each user choice into one of
 * three callbacks. Selecting a row, editing one or tapping the add button each calls its callback
 * first and then dismisses the dialog, so the caller never has to close it.
 */
package com.bralalor.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralalor.R
import com.bralalor.ui.adapter.AddressAdapter
import com.my365.http.bean.AddressData

/**
 * 地址选择对话框
 */
class AddressSelectorDialog(
    context: Context,
    private val addresses: List<AddressData>,
    private val onAddressSelected: (AddressData) -> Unit,
    private val onEditAddress: (AddressData) -> Unit,
    private val onAddAddress: () -> Unit
) : Dialog(context) {

    init {
        // 设置对话框属性
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Must follow requestWindowFeature, because window features can only be requested before
        // content is set.
        setContentView(R.layout.u0)
        
        // 设置对话框宽度和位置
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(android.graphics.Color.TRANSPARENT.let { color -> 
                android.graphics.drawable.ColorDrawable(color) })
            setWindowAnimations(R.style.c)
        }

        findViewById<RecyclerView>(R.id.k4).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AddressAdapter(
                addresses = addresses,
                onEditClick = { address ->
                    onEditAddress(address)
                    dismiss()
                },
                onItemClick = { address ->
                    onAddressSelected(address)
                    dismiss()
                }

            )
        }

        // If the layout lacks this button, the safe call skips it and no add path is wired.
        findViewById<Button>(R.id.f)?.setOnClickListener {
            onAddAddress()
            dismiss()
        }

    }
}
