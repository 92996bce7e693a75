package com.bralalor.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import com.bralalor.R

/**
 * 首次启动的隐私政策对话框：同意或不同意都关闭对话框，并把选择交给 [onResult]。
 */
class PrivacyPolicyDialog(context: Context, private val onResult: (Boolean) -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_policy)
        setCancelable(false)
        findViewById<Button>(R.id.btn_agree)!!.setOnClickListener {
            dismiss()
            onResult(true)
        }
        findViewById<Button>(R.id.btn_disagree)!!.setOnClickListener {
            dismiss()
            onResult(false)
        }
    }
}
