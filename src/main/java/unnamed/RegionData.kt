package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.my365.app.MyApp

/**
 * The province / city / district table that ships with the app (assets/region.json), read once on first use.
 */
object RegionData {

    private const val FILE = "region.json"

    /**
     * Parsed on first access, and lazy parses only once. use closes the asset stream even if
     * parsing throws.
     */
    private val provinces: List<Province> by lazy {
        MyApp.getAppContext().assets.open(FILE).bufferedReader().use {
            Gson().fromJson<List<Province>>(it, object : TypeToken<List<Province>>() {}.type)
        }
    }

    fun getProvinceData(): List<Province> = provinces

    /**
     * Same list as getProvinceData. Both return the one parsed instance.
     */
    fun getRegionList(): List<Province> = provinces
}
