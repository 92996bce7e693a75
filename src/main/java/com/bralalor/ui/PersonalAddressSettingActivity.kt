/*
 * Form for adding a new address or editing an existing one; an `AddressData` passed in the intent
 * chooses edit mode. In edit mode `initView` fills the fields, turns the stored region ids into
 * names, and strips the region prefix from the full address. The chosen province, city and
 * district names and codes live in fields that the region dialog updates. On save they are joined
 * with the detail text into the full address. The activity finishes when the view model reports
 * that the add or save succeeded.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityPersonalAddressSettingBinding
import com.bralalor.ui.widget.RegionSelectorDialog
import com.bralalor.util.RegionUtils
import com.bralalor.viewmodel.PersonalAddressSettingViewModel
import com.my365.base.BaseActivity
import com.my365.http.bean.AddressData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import unnamed.RegionData

class PersonalAddressSettingActivity :
    BaseActivity<PersonalAddressSettingViewModel, ActivityPersonalAddressSettingBinding>(R.layout.activity_personal_address_setting) {

    // 0 新增，1 编辑
    private var editMode = 0
    /**
     * 1 when the address should be the default, otherwise 0; it follows the switch.
     */
    private var defaultFlag = 0

    // 默认省市区
    private var province = "北京市"
    /**
     * These default names and codes stay in use when no address is passed in, or when a region
     * lookup returns null.
     */
    private var provinceCode = "100000"
    private var city = "北京市"
    private var cityCode = "100000"
    private var district = "朝阳区"
    private var districtCode = "100020"

    private fun onRegionClick(view: View) {
        showRegionSelector()
    }

    private fun onDefaultChanged(buttonView: CompoundButton, isChecked: Boolean) {
        defaultFlag = if (isChecked) 1 else 0
    }

    /**
     * In edit mode nothing is sent if `addressData` is null. The full address is province + city +
     * district + detail text, for example names P, C, D and detail X give "PCDX". Loading reverses
     * this by removing the "PCD" prefix.
     */
    private fun onSaveClick(addressData: AddressData?, view: View) {
        if (editMode == 0) {
            mViewModel.addAddress(
                AddressData(
                    binding.nameEdit.text.toString(),
                    binding.mobileEdit.text.toString(),
                    provinceCode,
                    cityCode,
                    districtCode,
                    binding.regionText.text.toString(),
                    province + city + district + binding.detailAddressEdit.text,
                    defaultFlag
                )
            )
        } else {
            addressData?.apply {
                mViewModel.saveAddress(this.id.toString(),
                    AddressData(
                        binding.nameEdit.text.toString(),
                        binding.mobileEdit.text.toString(),
                        provinceCode,
                        cityCode,
                        districtCode,
                        binding.regionText.text.toString(),
                        province + city + district + binding.detailAddressEdit.text,
                        defaultFlag
                    )
                )
            }
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Any emission counts as success: a toast is shown and the activity closes, returning to
        // the list, which reloads in `onResume`.
        mViewModel.getAddMessage().observe(this) {
            ToastUtil.toast("添加成功")
            finish()
        }
        mViewModel.getSaveMessage().observe(this) {
            ToastUtil.toast("保存成功")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)

        // On API 33 and later the typed overload is used. Older versions use the untyped call with
        // a safe cast, so a missing extra or one of another type yields null, which selects add
        // mode.
        val addressData: AddressData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("EXTRA_ADDRESS_DATA", AddressData::class.java)
            } else {
                intent.getSerializableExtra("EXTRA_ADDRESS_DATA") as? AddressData
            }

        addressData?.apply {
            binding.nameEdit.setText(this.name)
            binding.mobileEdit.setText(this.mobile)
            // This value is replaced below by the same text with the region prefix removed.
            binding.detailAddressEdit.setText(this.full_address)

            // Each level replaces the default name and code only when the lookup finds a name.
            // When it does, the stored code is the formatted id rather than the raw one.
            var regionCode = RegionUtils.formatRegionId(this.province_id)
            RegionUtils.getProvinceName(regionCode, RegionData.getRegionList())?.apply {
                province = this
                provinceCode = regionCode
            }
            regionCode = RegionUtils.formatRegionId(this.city_id)
            RegionUtils.getCityName(regionCode, RegionData.getRegionList())?.apply {
                city = this
                cityCode = regionCode
            }
            regionCode = RegionUtils.formatRegionId(this.district_id)
            RegionUtils.getDistrictName(regionCode, RegionData.getRegionList())?.apply {
                district = this
                districtCode = regionCode
            }

            binding.regionText.setText(province + city + district)
            // Shows only the detail part. If the full address does not start with the resolved
            // names, `removePrefix` leaves it unchanged.
            binding.detailAddressEdit.setText(this.full_address?.removePrefix(province + city + district))
            editMode = 1
        } ?: run {
            editMode = 0
        }

        binding.regionText.setOnClickListener { view -> onRegionClick(view) }

        // The switch is set before its listener is attached, so the listener does not run here;
        // `defaultFlag` is therefore set directly to match.
        binding.defaultSwitch.isChecked = addressData?.is_default == 1
        defaultFlag = if (addressData?.is_default == 1) 1 else 0
        binding.defaultSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onDefaultChanged(
                buttonView,
                isChecked
            )
        }

        // `addressData` is captured when the view is set up, so the save uses the id of the
        // address that opened the screen.
        binding.saveButton.setOnClickListener { view -> onSaveClick(addressData, view) }
    }

    private fun showRegionSelector() {
        // The dialog opens on the current selection. Its callback rewrites the region text and all
        // six name and code fields, which later feed `onSaveClick`.
        RegionSelectorDialog(
            this, province, provinceCode, city, cityCode, district, districtCode
        ) { selectedProvince, selectedCity, selectedDistrict ->
            binding.regionText.setText(selectedProvince.name + selectedCity.name + selectedDistrict.name)

            province = selectedProvince.name
            provinceCode = selectedProvince.code
            city = selectedCity.name
            cityCode = selectedCity.code
            district = selectedDistrict.name
            districtCode = selectedDistrict.code
        }.show()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, PersonalAddressSettingActivity::class.java)
            )
        }

        /**
         * Passes the address as a Serializable extra under the same key that `initView` reads,
         * which is what turns on edit mode.
         */
        fun startEdit(context: Context, addressData: AddressData) {
            val intent = Intent(context, PersonalAddressSettingActivity::class.java)
            intent.putExtra("EXTRA_ADDRESS_DATA", addressData)
            context.startActivity(intent)
        }
    }
}
