/*
 * Keeps the app's chosen language code in an MMKV store and maps language codes to Locale objects.
 */
package gold.everest.android.util

import android.text.TextUtils

import com.tencent.mmkv.MMKV

import gold.everest.android.role.LanguageInfo

import java.util.Locale

object LanguageManager {
    private val systemLocale : Locale = Locale.getDefault()
    /**
     * Looks in three places in order. First the code saved by saveLanguage, then the language
     * field of the LanguageInfo JSON stored under "lan", then the system language captured when
     * this object first loaded. The local fallback here shadows the defaultLanguage property.
     */
    val currentLanguage : String
            get() {
                val localLanguage = mmkv.decodeString("lan","")
                val languageInfo  = if (TextUtils.isEmpty(localLanguage)) null
                else com.google.gson.Gson().fromJson(localLanguage,LanguageInfo::class.java)
                val remoteLanguage = languageInfo?.language?:""
                val defaultLanguage = if (TextUtils.isEmpty(remoteLanguage)) systemLocale.language
                else remoteLanguage
                return mmkv.decodeString(languageKey, defaultLanguage)
            }

    val defaultLanguage = "zh"
    val fallbackLanguage = "en"
    private val languageKey = "language_select"
    private val mmkv = MMKV.mmkvWithID("local_language")

    /**
     * Accepts both short and region-suffixed codes. For example, "ru_RU" gives Locale("ru"), and
     * any code not listed gives English.
     */
    fun toLocale(languageCode: String): Locale {
        return when (languageCode) {
            "zh" -> Locale.CHINA
            "en" -> Locale.ENGLISH
            "zh_CN" -> Locale.CHINA
            "en_US" -> Locale.ENGLISH
            "ru_RU" -> Locale("ru")
            "vi_VN" -> Locale("vi")
            "ko_KR" -> Locale.KOREAN
            "ja_JP" -> Locale.JAPAN
            "mn_MN" -> Locale("mn")
            "el_GR" -> Locale("el")
            else -> Locale.ENGLISH
        }
    }

    fun saveLanguage(language: String) {
        mmkv.encode(languageKey, language)
    }
}
