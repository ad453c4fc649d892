/*
 * Runs the change-password flow: changeLoginPassword sends the old password, new password, SMS
 * code and Google code and publishes the response to changePwdResult, while fetchVerificationCode
 * requests an SMS code whose reply lands in stringResult.
 */
package gold.everest.android.ui.setting

import androidx.lifecycle.MutableLiveData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.config.AppConfig
import gold.everest.android.data.networking.HttpResult

class ChangePasswordViewModel : BaseViewModel() {
    fun getChangePwdResult(): MutableLiveData<HttpResult<Any>> {
        return changePwdResult
    }

    private val changePwdResult = MutableLiveData<HttpResult<Any>>()

    private val stringResult = MutableLiveData<Any>()

    fun getStringResult() = stringResult
    /**
     * 修改登陆密码
     */
    fun changeLoginPassword(loginPwd: String, newLoginPwd: String, smsAuthCode: String, googleCode: String) {

        requestWithResult(
            api()
                .changeLoginPassword(loginPwd, newLoginPwd, smsAuthCode, googleCode), object : Callback<HttpResult<Any>> {
                override fun onSuccess(result: HttpResult<Any>?){
                    // The response is published before the new password is stored, and
                    // savePassword runs even when the response is null.
                    getChangePwdResult().value = result

                    api().loginManager.savePassword(newLoginPwd)
                }
            })
    }

    /**
     * 发送验证码
     */
    fun fetchVerificationCode() {
        request(
            api()
                .sendSmsCode(type = AppConfig.Codetwentyfive), object : Callback<String> {
                override fun onSuccess(result: String?) {
                    getStringResult().value = result
                }
            })
    }

}
