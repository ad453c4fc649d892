/*
 * Holds four nullable strings that only code inside the class can assign, and compares and hashes
 * them by value.
 */
package gold.everest.android.kyc

class KycInfo {
    var lang: String? = null
        private set
    var key: String? = null
        private set
    var name: String? = null
        private set
    var code: String? = null
        private set

    /**
     * Fields compare with Kotlin's null-aware !=, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KycInfo) return false

        if (lang != other.lang) return false
        if (key != other.key) return false
        if (name != other.name) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so an all-null instance hashes to 0, which
        // stays consistent with equals.
        var result = lang.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "KYCInfo(lang=$lang, key=$key, name=$name, code=$code)"
    }

}
