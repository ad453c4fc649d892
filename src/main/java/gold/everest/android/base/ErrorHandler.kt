/*
 * Turns a view model's error and loading LiveData into UI. Errors become snackbars, loading
 * becomes a progress dialog that cannot be cancelled, and some HTTP codes send the user to the
 * onboarding, biometric login or gesture password screens. bindViewModel stores the view model and
 * builds the Goldfinger helper that handleError later reads. Without it, the biometric check and
 * the token check see null, and the session codes go to onboarding. The navigation helpers all
 * build an Intent from the held context, and the snackbar methods cast that context to Activity.
 */
package gold.everest.android.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import co.infinum.goldfinger.Goldfinger
import gold.everest.android.R
import gold.everest.android.data.networking.HttpError
import gold.everest.android.data.networking.NetworkError
import gold.everest.android.data.networking.NoNetworkError
import gold.everest.android.data.networking.TimeOutError
import gold.everest.android.data.networking.UnknownError
import gold.everest.android.ui.onboard.InputPhoneActivity
import gold.everest.android.ui.onboard.LoginBiometricActivity
import gold.everest.android.ui.onboard.OTPVerificationActivity
import gold.everest.android.ui.onboard.OnBoardActivity
import gold.everest.android.ui.setting.GesturesPasswordActivity
import gold.everest.android.util.EverestLog
import gold.everest.android.util.SnackbarUtils

open class ErrorHandler(private val context: Context) {
    /**
     * The only dialog this handler tracks; null when none is shown.
     */
    private var progressDialog: ProgressDialog? = null
    private var viewModel: BaseViewModel? = null
    private var biometricHelper: Goldfinger? = null

    /**
     * True only when every link in the chain is present and the token is non-empty. With no view
     * model bound it is false.
     */
    private fun hasSessionToken(): Boolean {
        return !viewModel
            ?.dataManager
            ?.loginManager
            ?.userInfo
            ?.token
            .isNullOrEmpty()
    }

    open fun bindViewModel(owner: LifecycleOwner, viewModel: BaseViewModel?) {
        this.viewModel = viewModel
        // Rebuilt on every bind, even when viewModel is null.
        biometricHelper = Goldfinger.Builder(context).build()

        // With a null view model nothing is observed, but the handler can still be called
        // directly.
        if (viewModel != null) {
            viewModel.error.observe(owner, object : Observer<NetworkError> {
                override fun onChanged(t: NetworkError?) {
                    t?.let { handleError(it) }
                }
            })

            viewModel.loading.observe(owner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    t?.let {
                        if (it) showLoading() else dismissLoading()
                    }
                }
            })
        }
    }

    open fun showErrorDialog(msg: String) {
        Log.d("", "showErrorDialog + msg = $msg")
        // Despite its name, it shows a snackbar on the activity's content view, not a dialog.
        val rootView = (context as Activity).window.decorView.findViewById<View>(android.R.id.content)
        SnackbarUtils.showSnackbar(rootView, msg.toString(), false)
    }

    open fun showMessage(msg: String) {
        val rootView = (context as Activity).window.decorView.findViewById<View>(android.R.id.content)
        SnackbarUtils.showSnackbarWithStyle(rootView, msg, 0)
    }

    open fun handleError(error: NetworkError) {
        EverestLog.error("Error: $error")
        EverestLog.error("Error: ${error.getMessage()}")

        // HttpError is split by code. The other three subtypes each map to a fixed string resource
        // or to the error's own message.
        when (error) {
            is HttpError -> when (error.getCode()) {
                -1 -> showErrorResource(R.string.error_temporarily_unavailable)
                // On OnBoardActivity only the message is shown. Anywhere else the session is
                // cleared and the task is replaced by OnBoardActivity, because of CLEAR_TASK with
                // NEW_TASK.
                10050 -> {
                    when (context) {
                        is OnBoardActivity -> {
                            EverestLog.error("Error:10050 - OnBoardActivity")
                            showErrorDialog(error.getMessage())
                        }
                        else -> {
                            viewModel?.clearSession()
                            navigateWithFlags(
                                    OnBoardActivity::class.java,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }
                    }
                }
                // On the login-related screens listed below, only the message is shown. Elsewhere
                // a way to sign back in is chosen in order: biometric, then gesture password if a
                // token exists, then a cleared session and onboarding. Example: the biometric
                // preference is on but no fingerprint is enrolled, and the token is "abc", so
                // GesturesPasswordActivity opens.
                3, 10021, 10002 -> {
                    when (context) {
                        is InputPhoneActivity,
                        is OTPVerificationActivity,
                        is LoginBiometricActivity,
                        is GesturesPasswordActivity,
                        is OnBoardActivity -> {
                            EverestLog.error("Error: 10021, 10002, 3 - OnBoardActivity")
                            showErrorDialog(error.getMessage())
                        }
                        else -> {
                            // The "== true" turns a missing view model or preference chain into
                            // false.
                            val isBiometricEnabled = viewModel
                                ?.dataManager
                                ?.preferencesHelper
                                ?.isBiometricEnabled() == true

                            if (isBiometricEnabled &&
                                biometricHelper?.hasFingerprintHardware() == true &&
                                biometricHelper?.hasEnrolledFingerprint() == true) {
                                navigateWithFlags(
                                        LoginBiometricActivity::class.java,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                            } else if (hasSessionToken()) {
                                // CLEAR_TOP with SINGLE_TOP reuses an existing
                                // GesturesPasswordActivity instance instead of stacking a new one.
                                val intent = Intent(context, GesturesPasswordActivity::class.java).apply {
                                    putExtra("SET_TYPE", 1)
                                    putExtra("SET_TOKEN", "")
                                    putExtra("SET_STATUS", true)
                                    putExtra("SESSION_TIMEOUT", true)
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                }
                                context.startActivity(intent)
                            } else {
                                viewModel?.clearSession()
                                navigateWithFlags(
                                        OnBoardActivity::class.java,
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            }
                        }
                    }
                }
                // This code produces no UI at all.
                10001 -> {
                    // Ignored
                }
                else -> showErrorDialog(error.getMessage())
            }
            is TimeOutError -> showErrorResource(R.string.error_unknown)
            is NoNetworkError -> showErrorResource(R.string.error_no_network_connection)
            is UnknownError -> showErrorDialog(error.getMessage())
        }
    }

    open fun showLoading() {
        // A new dialog is made only when none is showing, so repeated true emissions keep a single
        // dialog. dismissLoading first drops any stale, non-showing reference.
        if (progressDialog?.isShowing != true) {
            dismissLoading()
            progressDialog = createProgressDialog(context.getString(R.string.loading)).apply {
                show()
            }
        }
    }

    open fun showErrorResource(resId: Int) {
        val rootView = (context as Activity).window.decorView.findViewById<View>(android.R.id.content)
        SnackbarUtils.showSnackbar(rootView, context.getString(resId), false)
    }

    open fun createProgressDialog(message: String): ProgressDialog {
        return ProgressDialog(context).apply {
            // Back cannot dismiss it; only dismissLoading removes it.
            setCancelable(false)
            setMessage(message)
        }
    }

    open fun dismissLoading() {
        progressDialog?.dismiss()
        // Clearing the reference lets the next showLoading create a fresh dialog.
        progressDialog = null
    }

    // Navigation helper
    fun navigateTo(clz: Class<*>) {
        context.startActivity(Intent(context, clz))
    }

    fun navigateToWithExtras(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, clz).apply {
            // A null bundle starts the activity with no extras.
            bundle?.let { putExtras(it) }
        }
        context.startActivity(intent)
    }

    /**
     * This overload and the next three are aliases; each delegates to navigateToWithExtras.
     */
    fun navigateTo(clz: Class<*>, bundle: Bundle?) = navigateToWithExtras(clz, bundle)

    fun startActivity(clz: Class<*>, bundle: Bundle? = null) = navigateToWithExtras(clz, bundle)

    fun openActivity(clz: Class<*>, bundle: Bundle? = null) = navigateToWithExtras(clz, bundle)

    fun openActivityWithExtras(clz: Class<*>, bundle: Bundle?) = navigateToWithExtras(clz, bundle)

    /**
     * Alias of dismissLoading.
     */
    fun hideLoading() = dismissLoading()

    open fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(resId: Int) = showToast(context.getString(resId))

    /** Runs [action] through the hosting screen, which may change what a finished action does. */
    fun execute(action: () -> Unit = {}) {
        // If the context is not a BaseActivity, the action runs inline at once.
        val screen = context as? BaseActivity<*>
        if (screen != null) screen.execute(action) else action()
    }

    // Navigation with flags helper
    fun navigateWithFlags(clz: Class<*>, flags: Int?) {
        val intent = Intent(context, clz).apply {
            // A null flags value adds nothing; otherwise the flags are ORed into the intent's
            // flags.
            flags?.let { addFlags(it) }
        }
        context.startActivity(intent)
    }
}
