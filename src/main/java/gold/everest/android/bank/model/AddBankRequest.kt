/*
 * Request fields for adding a bank card with SMS and Google codes; symbol and images default
 * empty.
 */
package gold.everest.android.bank.model

data class AddBankRequest(
        val bankId: String,
        val bankSub: String,
        val name: String,
        val cardNo: String,
        val symbol: String = "",
        val smsAuthCode:String,
        val googleCode:String,
        val firstCardImg: String = "",
        val secondCardImg: String = ""
)
