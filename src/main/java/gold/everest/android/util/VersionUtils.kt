package gold.everest.android.util

import android.content.Context

/** The installed app's own version, compared with the newest one the server offers. */
object VersionUtils {

    /** The app's versionCode from its package info. */
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
