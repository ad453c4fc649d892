/*
 * Holds the add-bank-account screen's state: each operation passes a repository call and a
 * callback to the inherited execute, and the callback publishes its result. Results reach
 * observers through three LiveData fields, exposed by accessor methods rather than as properties.
 * The bank list, the uploaded image's JSON response and the submit result each have their own
 * stream, so the screen can observe each one apart. The SMS-code request publishes nothing.
 */
package gold.everest.android.ui.funds

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import gold.everest.android.base.BaseViewModel
import gold.everest.android.bank.model.AddBankRequest
import gold.everest.android.bank.model.BankInfo

class AddBankAccountViewModel : BaseViewModel() {

    private val banksLiveData = MutableLiveData<ArrayList<BankInfo>>()
    private val submitResultLiveData = MutableLiveData<Any>()
    private val imageLiveData = MutableLiveData<JsonObject>()

    fun loadBanks() {
        execute(repository().fetchBanks(), object : BaseViewModel.Callback<ArrayList<BankInfo>> {

            override fun onSuccess(data: ArrayList<BankInfo>?) {
                // setValue rather than postValue is used, so this callback has to run on the main
                // thread; a null data value is published as is.
                banks().setValue(data)
            }
        })
    }

    fun submitResult(): MutableLiveData<Any> = submitResultLiveData

    fun banks(): MutableLiveData<ArrayList<BankInfo>> = banksLiveData

    fun uploadedImage() : MutableLiveData<JsonObject> = imageLiveData

    fun sendSmsCode() {
        execute(repository().requestOperationAuth(), object : BaseViewModel.Callback<Any> {

            override fun onSuccess(data: Any?) {

            }
        })
    }

    fun uploadImage(path : String) {
        execute(repository().uploadImage(path), object : BaseViewModel.Callback<JsonObject> {

            override fun onSuccess(data: JsonObject?) {
                // Observers receive the raw JsonObject, so reading the uploaded image's reference
                // out of it is left to them.
                uploadedImage().setValue(data)
            }
        })
    }

    fun submitBankCard(bankId: String, bankSub: String, cardNo: String, smsCode: String, googleCode: String, firsCardImg: String, secondCardImg: String, bankStatementName: String) {
        // bankStatementName is the last parameter here but the third positional argument of
        // AddBankRequest; the later values are passed by name, so their order does not matter.
        execute(repository().addBankAccount(AddBankRequest(bankId, bankSub, bankStatementName, cardNo, smsAuthCode = smsCode, googleCode = googleCode, firstCardImg = firsCardImg, secondCardImg = secondCardImg)), object  : BaseViewModel.Callback<Any> {

            override fun onSuccess(data: Any?) {
                submitResult().setValue(data)
            }
        })
    }

}
