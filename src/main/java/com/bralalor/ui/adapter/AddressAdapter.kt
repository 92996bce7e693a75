/*
 * Shows a list of addresses in a RecyclerView and hands taps back to the caller.
 * onCreateViewHolder inflates one row layout and AddressViewHolder looks up its views.
 * onBindViewHolder then fills a row from the list entry at that position. A tap on the whole row
 * goes to onItemClick and a tap on the edit label goes to onEditClick, each with that row's
 * AddressData. The list is read only through position and size, so the caller must notify the
 * adapter when its contents change.
 */
package com.bralalor.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.my365.R
import com.my365.http.bean.AddressData

class AddressAdapter(
    private val addresses: List<AddressData>,
    private val onItemClick: (AddressData) -> Unit,
    private val onEditClick: (AddressData) -> Unit
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    /**
     * Finds the row's views once per inflated row, so each later bind reuses them instead of
     * searching the layout again.
     */
    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(com.bralalor.R.id.name_tv)
        val mobileText: TextView = itemView.findViewById(com.bralalor.R.id.mobile_tv)
        val addressText: TextView = itemView.findViewById(com.bralalor.R.id.address_detail_tv)
        val editText: TextView = itemView.findViewById(com.bralalor.R.id.edit_tv)
        val containerLayout: LinearLayout = itemView.findViewById(com.bralalor.R.id.view_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(com.bralalor.R.layout.item_account_address, parent, false)
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses[position]
        
        // Only isSelect == 1 counts as selected, and any other value gets the normal look. Both
        // branches set every color and the background because holders are reused, so a row that
        // was last shown as selected must be reset.
        if (address.isSelect == 1) {
            holder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_selected))
            holder.mobileText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_selected))
            holder.addressText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_selected))
            holder.containerLayout.background = ContextCompat.getDrawable(holder.itemView.context, com.bralalor.R.drawable.bg_address_selected)
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_normal))
            holder.mobileText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_normal))
            holder.addressText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_normal))
            holder.containerLayout.background = ContextCompat.getDrawable(holder.itemView.context, com.bralalor.R.drawable.bg_address_normal)
        }
        
        holder.nameText.text = address.name
        holder.mobileText.text = address.mobile
        holder.addressText.text = address.full_address
        
        // Both listeners are set again on every bind, so the lambdas capture this position's
        // address and replace the ones left from the row the holder showed before.
        holder.editText.setOnClickListener {
            onEditClick(address)
        }
        
        holder.itemView.setOnClickListener {
            onItemClick(address)
        }
    }

    override fun getItemCount(): Int = addresses.size
}
