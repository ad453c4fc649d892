/*
 * Works out a lowercase country code for the device by asking three sources in turn: the SIM, then
 * the mobile network, then the locale in the app's resource configuration. Each private lookup
 * turns a missing value, an empty value or any exception into null. This lets getCountryCode fall
 * through to the next source, and finally to "sg".
 */
package gold.everest.android.util

import android.content.Context
import android.telephony.TelephonyManager

object CountryDetector {

    private fun getCountryFromLocale(context: Context): String? {
        return try {
            val country = context.resources.configuration.locale.country

            return if (!country.isNullOrEmpty()) {
                country.toLowerCase()
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getCountryFromNetwork(context: Context): String? {
        return try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The return inside let exits the whole method. When networkCountryIso is null the let
            // is skipped, and the try expression itself yields null.
            manager.networkCountryIso?.let {
                return if (it.isNotEmpty()) {
                    it.toLowerCase()
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getCountryFromSim(context: Context): String? {
        return try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // An empty SIM country string is treated like a missing one, so the caller moves on to
            // the network source.
            manager.simCountryIso?.let {
                return if (it.isNotEmpty()) {
                    it.toLowerCase()
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Order matters: SIM wins over network, and network wins over locale. Example: SIM gives ""
     * and network gives "MY", so the result is "my". If all three give null, the result is "sg",
     * so this method never returns null.
     */
    fun getCountryCode(context: Context): String {
        var countryCode: String? = getCountryFromSim(context)
        if (countryCode == null) {
            countryCode = getCountryFromNetwork(context)
        }
        if (countryCode == null) {
            countryCode = getCountryFromLocale(context)
        }
        return countryCode ?: "sg"
    }
}
