/*
 * Saves the country-sign map and the coin list as JSON strings in a supplied MMKV instance. Only
 * the country-sign map is read back, under the same key it is written to.
 */
package gold.everest.android.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import gold.everest.android.role.CountryInfo
import java.util.ArrayList
import java.util.HashMap

class CountryStore(private val mmkv: MMKV, private val gson: Gson) {

    init {
        // The list is created but not kept.
        ArrayList<Any>()
    }

    val countrySigns: HashMap<String, CountryInfo>
        get() {
            val string = mmkv.decodeString("countrySigns", "")
            // A missing or empty stored value gives a new empty map. Otherwise the JSON is decoded
            // with the generic TypeToken, so the values come back as CountryInfo objects.
            return if (TextUtils.isEmpty(string)) HashMap() else Gson().fromJson<HashMap<String, CountryInfo>>(string, object : TypeToken<HashMap<String?, CountryInfo?>?>() {}.type)
        }

    fun saveCountrySigns(coinList: HashMap<String, CountryInfo>) {
        // Gson serialises using the map's runtime HashMap class rather than a generic type.
        mmkv.encode("countrySigns", gson.toJson(coinList, HashMap<Any, Any>()::class.java))
    }

    fun saveCoinList(coinList: HashMap<String, Any?>) {
        mmkv.encode("coinList", gson.toJson(coinList, HashMap<Any, Any>()::class.java))
    }

    companion object
}
