/*
 * Shows the user's saved addresses in a list and sends edit, delete and set-as-default actions
 * from each row to the view model. Rows are rebuilt from `mViewModel.addressList`, and the list is
 * reloaded on every `onResume` and after each save. When a delete succeeds, only the remembered
 * row is removed on screen. `initView` must create `adapter` before any list result is delivered
 * to it.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalAddressBinding
import com.bralalor.ui.adapter.AddressDTO
import com.bralalor.ui.adapter.AddressHolder
import com.bralalor.viewmodel.PersonalAddressViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.AddressData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil

class PersonalAddressActivity : BaseActivity<PersonalAddressViewModel, ActivityPersonalAddressBinding>(R.layout.activity_personal_address) {

    /**
     * Keeps a reference to the activity so that the anonymous callback below can use it, because
     * inside that object `this` is the callback itself.
     */
    val context: Context = this

    private lateinit var adapter: BaseAdapter
    /**
     * The adapter row to remove once `deleteResult` reports success; it holds the position from
     * the most recent `onDelete`.
     */
    var deletePosition = 0

    /**
     * A single callback instance is shared by every `AddressDTO`, so every row sends its actions
     * through these three methods.
     */
    private val adapterCallback = object : AddressDTO.Callback {
        override fun onEdit(addressData: AddressData, pos: Int) {
            PersonalAddressSettingActivity.startEdit(context, addressData)
        }

        override fun onDelete(addressData: AddressData, deletePos: Int) {
            mViewModel.deleteAddress(addressData.id.toString())
            deletePosition = deletePos
        }

        // Only promotes an address: if `is_default` is 0 it is set to 1 on the same object and
        // saved. Calls where the address is already default do nothing, and the `isDefault`
        // argument is not read.
        override fun onDefaultChanged(addressData: AddressData, isDefault: Boolean) {
            if (addressData.is_default == 0) {
                addressData.is_default = 1
                mViewModel.saveAddress(addressData)
            }
        }

    }

    val checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onCheckedChanged(buttonView, isChecked)
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    private fun onAddClick(view: View) {
        PersonalAddressSettingActivity.start(this)
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Rebuilds every row from the new list, wrapping each `AddressData` with the shared
        // callbacks. Null or empty results leave the adapter unchanged.
        mViewModel.addressList.observe(this) { it ->
            it?.apply {
                if (this.isNotEmpty()) {
                    adapter.update(this.map { data ->
                        AddressDTO(data, adapterCallback, checkedListener)
                    })
                }
            }
        }

        // Removes the row on screen at `deletePosition` instead of reloading the whole list.
        mViewModel.deleteResult.observe(this) {
            it?.apply {
                ToastUtil.toast("删除成功")
                adapter.onItemDelete(deletePosition)
            }
        }

        // After a default flag is saved, the list is fetched again so the rows show the stored
        // state.
        mViewModel.saveResult.observe(this) {
            it?.apply {
                mViewModel.loadAddresses()
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)

        // The adapter maps `AddressDTO` items to the `item_address` layout, with `AddressHolder`
        // as their view holder.
        adapter = BaseAdapter(
            this,
            listOf(DtoStyle(AddressDTO::class, R.layout.item_address, AddressHolder::class))
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.addButton.setOnClickListener { view -> onAddClick(view) }
    }

    /**
     * Reloading here also refreshes the list when the user comes back from
     * `PersonalAddressSettingActivity` after adding or editing an address.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadAddresses()
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(
                Intent(context, PersonalAddressActivity::class.java)
            )
        }
    }
}
