/*
 * Wraps an AddressData row with two receivers, used by AddressHolder, that take its edit, delete
 * and default-switch events.
 */
package com.bralalor.ui.adapter

import android.widget.CompoundButton
import com.my365.base.rv.BaseDto
import com.my365.http.bean.AddressData

class AddressDTO(addressData: AddressData, val callback: Callback, val listener: CompoundButton.OnCheckedChangeListener) : BaseDto<AddressData>(addressData) {

    interface Callback {
        fun onEdit(addressData: AddressData, pos: Int)
        fun onDelete(addressData: AddressData, pos: Int)
        fun onDefaultChanged(addressData: AddressData, isDefault: Boolean)
    }

    /**
     * Passes the toggle to the shared listener first and then to onDefaultChanged. Only after both
     * does it store is_default as 1 or 0, and AddressHolder reads that value to set the box on its
     * next bind.
     */
    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean, addressData: AddressData) {
        this.listener.onCheckedChanged(buttonView, isChecked)
        this.callback.onDefaultChanged(this.data, isChecked)
        data.is_default = if (isChecked) 1 else 0
    }
}
