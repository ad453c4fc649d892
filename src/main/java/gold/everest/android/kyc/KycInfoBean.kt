/*
 * Receives three list fields from JSON through Gson's SerializedName keys, keeps each as a single
 * string, and compares and hashes them by value.
 */
package gold.everest.android.kyc

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor that starts
 * all three fields empty.
 */
class KycInfoBean(
    @field:SerializedName("otherIncomeList")
    var otherIncomeList: String = "",
    @field:SerializedName("occupationList")
    var occupationList: String = "",
    @field:SerializedName("annualIncomeList")
    var annualIncomeList: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KycInfoBean) return false

        if (otherIncomeList != other.otherIncomeList) return false
        if (occupationList != other.occupationList) return false
        if (annualIncomeList != other.annualIncomeList) return false

        return true
    }

    /**
     * Since an empty string hashes to 0, a default instance gives 31*(31*0+0)+0 = 0.
     */
    override fun hashCode(): Int {
        var result = otherIncomeList.hashCode()
        result = 31 * result + occupationList.hashCode()
        result = 31 * result + annualIncomeList.hashCode()
        return result
    }

    override fun toString(): String {
        return "KYCInfoBean(otherIncomeList=$otherIncomeList, occupationList=$occupationList, annualIncomeList=$annualIncomeList)"
    }
}
