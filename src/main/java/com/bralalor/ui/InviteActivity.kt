/*
 * Shows a QR code that encodes the current user's mobile number, shows the number as text, and
 * lets the user save the code to the gallery. initData builds the bitmap and keeps it in qrBitmap,
 * and the save button reads that field. Saving therefore does nothing unless generation has
 * succeeded.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityInviteBinding
import com.bralalor.util.AndroidUtil
import com.bralalor.util.BitmapSaver
import com.bralalor.util.QRCodeGenerator
import com.bralalor.viewmodel.VoidViewModel
import com.my365.app.UserData
import com.my365.base.BaseActivity
import com.my365.util.StatusBarUtil
import kotlinx.coroutines.launch

class InviteActivity : BaseActivity<VoidViewModel, ActivityInviteBinding>(R.layout.activity_invite) {

    private var qrBitmap: Bitmap? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.top)
        StatusBarUtil.StatusBarLightMode(this)

        binding.save.setOnClickListener {
            saveQrCode(it)
        }
    }

    override fun initData() {
        super.initData()
        // With no user or no mobile, the generator receives an empty string; a null result leaves
        // both the image view and qrBitmap unchanged.
        val content = "" + (UserData.getUser()?.mobile ?: "")
        val size = AndroidUtil.dpToPx(this, 178f)
        val bitmap = QRCodeGenerator.generate(content, size, size)
        if (bitmap != null) {
            binding.qr.setImageBitmap(bitmap)
            qrBitmap = bitmap
        }

        binding.mobile.text = "" + (UserData.getUser()?.mobile ?: "")
    }

    private fun saveQrCode(view: View) {
        // Returns silently when no bitmap has been stored.
        val bitmap = qrBitmap ?: return
        // The save runs in a coroutine bound to this activity's lifecycle, so it is cancelled if
        // the activity is destroyed; the file is written as JPEG at quality 90.
        lifecycleScope.launch {
            BitmapSaver.saveBitmapToGallery(this@InviteActivity, bitmap, Bitmap.CompressFormat.JPEG, 90, "")
        }
    }
}
