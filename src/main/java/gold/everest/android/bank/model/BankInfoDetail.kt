/*
 * Mutable bank card record whose fields all have defaults, so it can be built with no arguments.
 */
package gold.everest.android.bank.model

data class BankInfoDetail(

	var bankName: String? = null,

	var id: Int = 0,

	var cardNo: String? = null,

	var bankNo: Int = 0,

	var bankSub: String? = null,

	var name: String? = null,

	var ctime: Long = 0,

	var mtime: Long = 0,

	var isDelete: Int = 0,

	var defaultBankName: String? = null,

	var isTransferVoucher: Int = 0,

	var langKey: String? = null,

	var symbol: String? = null,

	var remark: String? = null
){
	/**
	 * Joins bankSub and cardNo with a space; a null field shows up as the text "null".
	 */
	fun getDisplayCardNo():String{
		return "${bankSub} ${cardNo}"
	}
}
