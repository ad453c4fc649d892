package gold.everest.android.role

/**
 * Answer of common/getVersion: the newest app build. versionCode 0 means there is nothing to
 * offer; forceUpdate 1 makes the update dialog impossible to skip.
 */
class AppVersion {
    var versionCode: Int = 0
    var forceUpdate: Int = 0
    var downloadUrl: String = ""
    var buildNumber: Int = 0

    @JvmName("versionCodeOf")
    fun getVersionCode(): Int = versionCode

    override fun toString(): String =
        "AppVersion(versionCode=$versionCode, forceUpdate=$forceUpdate, downloadUrl=$downloadUrl, buildNumber=$buildNumber)"
}
