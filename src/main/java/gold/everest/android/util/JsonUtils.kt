/*
 * Turns JSON text into objects with Gson; fromJsonList parses a JSON array and converts each
 * element on its own.
 */
package gold.everest.android.util

import android.text.TextUtils

import org.json.JSONArray
import org.json.JSONException

object JsonUtils {
    fun <T> fromJson(data: String, tClass: Class<T>): T {
        return com.google.gson.Gson().fromJson(data, tClass)
    }

    fun <T> fromJsonList(data: String, tClass: Class<T>): MutableList<T> {
        val list = ArrayList<T>()
        // Empty input returns an empty list. Text that org.json cannot parse as an array is logged
        // and also gives an empty list.
        if (TextUtils.isEmpty(data)) return list
        try {
            val array = JSONArray(data)
            for (i in 0 until array.length()) {
                val info = fromJson(array.get(i).toString(), tClass)
                list.add(info)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return list
    }
}
