package gold.everest.android.ui.funds

import androidx.lifecycle.q
import com.google.gson.n
import gold.everest.android.base.BaseViewModel
import gold.everest.android.bank.model.AddBankRequest
import gold.everest.android.bank.model.BankInfo

/**
 * Each request publishes its result to its own holder, and only the success callback is overridden
 * here.
 */
class AddBankAccountViewModel : BaseViewModel() {

    private val banksLiveData = q<ArrayList<BankInfo>>()
    private val submitResultLiveData = q<Any>()
    private val imageLiveData = q<n>()

    fun loadBanks() {
        execute(repository().fetchBanks(), object : BaseViewModel.Callback<ArrayList<BankInfo>> {

            override fun onSuccess(data: ArrayList<BankInfo>) {
                banks().a(data)
            }
        })
    }

    fun submitResult(): q<Any> = submitResultLiveData

    fun banks(): q<ArrayList<BankInfo>> = banksLiveData

    fun uploadedImage() : q<n> = imageLiveData

    fun sendSmsCode() {
        execute(repository().sendSmsCode(), object : BaseViewModel.Callback<Any> {

            // A successful SMS send publishes nothing, so callers get no result for it from this
            // view model.
            override fun onSuccess(data: Any) {

            }
        })
    }

    fun uploadImage(path : String) {
        execute(repository().uploadImage(path), object : BaseViewModel.Callback<n> {

            override fun onSuccess(data: n) {
                uploadedImage().a(data)
            }
        })
    }

    fun submitBankCard(bankId: String, bankSub: String, cardNo: String, smsCode: String, googleCode: String, firsCardImg: String, secondCardImg: String, bankStatementName: String) {
        // bankStatementName goes in third by position, ahead of cardNo, although it is the last
        // parameter here; the remaining fields are passed by name.
        execute(repository().addBankAccount(AddBankRequest(bankId, bankSub, bankStatementName, cardNo, smsCode = smsCode, googleCode = googleCode, firsCardImg = firsCardImg, secondCardImg = secondCardImg)), object  : BaseViewModel.Callback<Any> {

            override fun onSuccess(data: Any) {
                submitResult().a(data)
            }
        })
    }

}
