/*
 * Supplies the splash screen with server data and local login state. checkAppVersion publishes its
 * result through versionLiveData. fetchAccountInfo and fetchUserSettings save their results into
 * repository managers and expose nothing. The three Boolean checks read stored state
 * synchronously, so their answers do not depend on any pending request.
 */
package gold.everest.android.ui.onboard.landing

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import gold.everest.android.base.BaseViewModel
import gold.everest.android.role.AccountInfo
import gold.everest.android.role.AppVersion
import gold.everest.android.role.WebUserRoleResponse

class SplashViewModel : BaseViewModel() {

    val versionLiveData = MutableLiveData<AppVersion>()

    fun checkAppVersion() {
        request(repository.checkVersion(), object : Callback<AppVersion> {
            @SuppressLint("LongLogTag")
            override fun onResult(result: AppVersion?) {
                try {
                    Log.d("checkAppVersionNUpdate",result.toString())
                // A null result throws an exception that the catch below only logs, so
                // versionLiveData keeps its previous value.
                result?.let {
                    versionLiveData.value = it
                }?: throw NullPointerException()
                }catch (e:Exception){
                    Log.d("checkAppVersionNUpdate",e.toString())
                }
            }
        })
    }


    fun fetchAccountInfo() {
        request(repository.getPublicInfo(), object : Callback<AccountInfo> {
            override fun onResult(result: AccountInfo?) {
                // A null result is skipped and nothing is saved.
                result?.apply {
                    repository.publicInfoManager.saveConfig(this)
                }

            }
        })
    }


    fun fetchUserSettings() {
        request(repository.webUserRole(), object : Callback<WebUserRoleResponse> {
            override fun onResult(result: WebUserRoleResponse?) {
                result?.apply {
                    repository.loginManager.saveUserRole(this)
                }

            }
        })
    }

    /**
     * "Logged in" means only that the stored login time has not expired.
     */
    fun isUserLoggedIn(): Boolean = !repository.preferencesHelper.isLoginTimeExpired()


    fun hasActiveSession(): Boolean {
        // True only when stored user info exists and its token is non-empty. A missing user or a
        // null token gives false.
        return repository.loginManager.getUserInfo()?.token?.isNotEmpty() ?: false
    }

    fun hasStoredSettings(): Boolean = repository.loginManager.hasStored()


}
