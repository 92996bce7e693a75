/*
 * Binds a submission record to five TextViews that the holder looks up once by id. The user id,
 * order id and create time get Chinese prefixes. The status text gets a background chosen from the
 * status string, and the remark is shown only when it is present.
 */
package com.bralalor.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.R
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * 知至提交记录列表项Holder
 */
class ZhiZhiSubmitRecordHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<ZhiZhiSubmitRecordDTO>(itemView, adapter) {
    
    /**
     * The !! makes construction fail at once if the layout lacks any of these ids.
     */
    private val tvUserId: TextView = holderView.findViewById(R.id.Ea)!!
    private val tvOrderId: TextView = holderView.findViewById(R.id.G9)!!
    private val tvStatus: TextView = holderView.findViewById(R.id.ta)!!
    private val tvCreateTime: TextView = holderView.findViewById(R.id.X8)!!
    private val tvRemark: TextView = holderView.findViewById(R.id.ba)!!
    
    override fun setData(data: BaseDto<*>) {
        val dto = data as? ZhiZhiSubmitRecordDTO ?: return
        val record = dto.data
        
        // 知至用户ID
        tvUserId.text = "知至ID：${record.zhizhi_user_id ?: ""}"
        
        // 订单编号
        tvOrderId.text = "订单编号：${record.zhizhi_order_id ?: ""}"
        
        // 状态
        tvStatus.text = record.displayStatusText
        // 根据状态设置不同的背景
        val backgroundRes = when (record.status) {
            "approved" -> R.drawable.h
            "rejected" -> R.drawable.o
            "submitted" -> R.drawable.m
            else -> R.drawable.g
        }
        // Any status string other than approved, rejected or submitted, including null, falls back
        // to drawable g.
        tvStatus.setBackgroundResource(backgroundRes)
        
        // 提交时间
        tvCreateTime.text = "提交时间：${record.formattedCreateTime}"
        
        // 备注
        if (!record.remark.isNullOrEmpty()) {
            tvRemark.visibility = View.VISIBLE
            tvRemark.text = "备注：${record.remark}"
        } else {
            tvRemark.visibility = View.GONE
        }
    }
}
