/*
 * Shows a bottom dialog where a region is picked from three cascading lists (province, then city,
 * then district) and passes the full choice to onConfirm. A row click or restoreSelection marks
 * the row in its adapter and invokes that adapter's onSelectCallback. The handlers given to the
 * adapters in initAdapters store the choice, update the header texts, refill the next list and
 * clear the lower levels. The three selected fields are the shared state, and the confirm button
 * reads them. onCreate must bind the views before it builds the adapters, and build the adapters
 * before it restores the selection.
 */
package com.bralalor.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ListView
import android.widget.TextView
import com.bralalor.R
import unnamed.City
import unnamed.District
import unnamed.Province
import unnamed.RegionData

/**
 *
 * @Description: 地区选择器
 */
class RegionSelectorDialog(

    private val context: Context,
    private val initialProvince: String?,
    private val initialProvinceZip: String?,
    private val initialCity: String?,
    private val initialCityZip: String?,
    private val initialDistrict: String?,
    private val initialDistrictZip: String?,
    private val onConfirm: (Province, City, District) -> Unit,

) : Dialog(context) {

    private lateinit var tvProvince: TextView
    private lateinit var tvCity: TextView
    private lateinit var tvDistrict: TextView
    private lateinit var lvProvince: ListView
    private lateinit var lvCity: ListView
    private lateinit var lvDistrict: ListView

    private lateinit var provinceAdapter: ProvinceAdapter
    private lateinit var cityAdapter: CityAdapter
    private lateinit var districtAdapter: DistrictAdapter

    /**
     * Null means that level has not been chosen yet. Choosing a higher level sets the lower ones
     * back to null, so any stored city or district was picked under the current province and city.
     */
    private var selectedProvince: Province? = null
    private var selectedCity: City? = null
    private var selectedDistrict: District? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_region_selector)
        // The adapter handlers write to the header text views, and initAdapters attaches the
        // adapters to the list views, so these fields must be set first.
        bindViews()
        initAdapters()
        setListeners()
        // Runs after initAdapters because it drives the adapters and invokes their callbacks.
        restoreSelection()
        configureWindow()
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.tv_region_cancel).setOnClickListener { dismiss() }
        // Taps are ignored until all three levels are chosen, and in that case the dialog stays
        // open.
        findViewById<TextView>(R.id.tv_region_confirm).setOnClickListener {
            val province = selectedProvince
            val city = selectedCity
            val district = selectedDistrict
            if (province != null && city != null && district != null) {
                onConfirm(province, city, district)
                dismiss()
            }
        }
        tvProvince = findViewById(R.id.tv_province)
        tvCity = findViewById(R.id.tv_city)
        tvDistrict = findViewById(R.id.tv_district)
        lvProvince = findViewById(R.id.lv_province)
        lvCity = findViewById(R.id.lv_city)
        lvDistrict = findViewById(R.id.lv_district)
    }

    private fun restoreSelection() {
        // Matching is by name only, one level at a time. If the province matches but the city name
        // does not, the province stays selected, the city list shows that province's cities with
        // none chosen, and the district list stays empty.
        if (initialProvince == null) return
        RegionData.getProvinceData().forEachIndexed { provinceIndex, province ->
            if (province.name == initialProvince) {
                provinceAdapter.setSelectedPosition(provinceIndex)
                provinceAdapter.onSelectCallback?.invoke(province, provinceIndex)
                if (initialCity != null) {
                    province.cities.forEachIndexed { cityIndex, city ->
                        if (city.name == initialCity) {
                            cityAdapter.selectedPosition = cityIndex
                            cityAdapter.onSelectCallback?.invoke(city, cityIndex)
                            if (initialDistrict != null) {
                                city.districts.forEachIndexed { districtIndex, district ->
                                    if (district.name == initialDistrict) {
                                        districtAdapter.setSelectedPosition(districtIndex)
                                        districtAdapter.onSelectCallback?.invoke(district, districtIndex)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initAdapters() {
        provinceAdapter = ProvinceAdapter(RegionData.getProvinceData()) { item: Province, position: Int ->
            selectedProvince = item
            // A new province makes the earlier city and district invalid, so they and their labels
            // are cleared, and the district list is emptied until a city is picked.
            selectedCity = null
            selectedDistrict = null
            tvProvince.setText(item.name)
            tvCity.setText("")
            tvDistrict.setText("")
            cityAdapter.replaceData(item.cities)
            districtAdapter.setDistricts(emptyList())
            provinceAdapter.notifyDataSetChanged()
            cityAdapter.notifyDataSetChanged()
            districtAdapter.notifyDataSetChanged()
        }
        cityAdapter = CityAdapter(emptyList()) { item: City, position: Int ->
            selectedCity = item
            // A new city makes the earlier district invalid, so it is cleared and the district
            // list is refilled from this city.
            selectedDistrict = null
            tvCity.setText(item.name)
            tvDistrict.setText("")
            districtAdapter.setDistricts(item.districts)
            cityAdapter.notifyDataSetChanged()
            districtAdapter.notifyDataSetChanged()
        }
        districtAdapter = DistrictAdapter(emptyList()) { item: District, position: Int ->
            selectedDistrict = item
            tvDistrict.setText(item.name)
            districtAdapter.notifyDataSetChanged()
        }
        lvProvince.adapter = provinceAdapter
        lvCity.adapter = cityAdapter
        lvDistrict.adapter = districtAdapter
    }

    private fun setListeners() {
        lvProvince.setOnItemClickListener { parent, view, position, id ->
            val item: Province = provinceAdapter.getItem(position)
            // The position is set before the callback runs, in the same order that
            // restoreSelection uses.
            provinceAdapter.setSelectedPosition(position)
            provinceAdapter.onSelectCallback?.invoke(item, position)
        }
        lvCity.setOnItemClickListener { parent, view, position, id ->
            val item: City = cityAdapter.getItem(position)
            cityAdapter.selectedPosition = position
            cityAdapter.onSelectCallback?.invoke(item, position)
        }
        lvDistrict.setOnItemClickListener { parent, view, position, id ->
            val item: District = districtAdapter.getItem(position)
            districtAdapter.setSelectedPosition(position)
            districtAdapter.onSelectCallback?.invoke(item, position)
        }
    }

    private fun configureWindow() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fixed height of 500 dp, converted for the screen density, while the width spans the
            // screen.
            attributes.height = dpToPx(500)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawableResource(R.drawable.bg_dialog_window)
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 500 dp at density
     * 2.75 gives 1375.5, which becomes 1375, and 3 dp at density 1.5 gives 5.0, which becomes 5.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
