/*
 * Guides the user through binding an authenticator app: it shows a secret key from
 * SettingViewModel, offers buttons to install the app, copy the key and paste a code, and then
 * submits the key, code and login password. setupViews wires the click listeners and registers
 * both observers before calling loadGoogleImage. The key that comes back through
 * getGoogleKeyLiveData is shown on screen and kept in secretKey. A bind result hides the loading
 * indicator, shows a success snackbar and goes back.
 */
package gold.everest.android.ui.setting.fragment

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.util.ClipboardUtil
import gold.everest.android.util.DeviceInfo
import gold.everest.android.util.SnackbarUtils

class BindGoogleFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {
    /**
     * Created on first access from the fragment's viewModelFactory and scoped to this fragment.
     */
    val settingViewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
    }
    /**
     * Holds the last key emitted by getGoogleKeyLiveData. The copy and next buttons read it when
     * clicked, so they use whatever key has arrived by then.
     */
    var secretKey: String = ""

    override fun getViewModel(): BaseViewModel = settingViewModel

    private fun setupClickListeners() {
        requireView().findViewById<Button>(ResourceIds.btn_download_gg_authenticator).setOnClickListener {
            // Chinese devices get an alternative store link instead of Google Play
            if (DeviceInfo.isChinese()) {
                val uri = Uri.parse("https://www.wandoujia.com/apps/com.google.android.apps.authenticator2")
                val intent = Intent(android.content.Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } else {
                val uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2")
                val intent = Intent(android.content.Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }

        requireView().findViewById<android.widget.TextView>(ResourceIds.tv_copy).setOnClickListener {
            ClipboardUtil.copyText(secretKey)
            SnackbarUtils.showSnackbar(view,
                getString(R.string.common_tip_copySuccess), true)
        }

        requireView().findViewById<Button>(ResourceIds.btn_next).setOnClickListener {
            // Fields are read by id at click time, so the current text is used rather than a
            // cached value.
            val googleCode = requireView().findViewById<EditText>(ResourceIds.edt_verification_code).text.toString()
            val password = requireView().findViewById<EditText>(ResourceIds.edt_password).text.toString()
            // The code is checked before the password, so with both fields empty only the
            // missing-code message appears. Neither check trims the text, so a field holding only
            // spaces passes.
            if (googleCode.isEmpty()) {
                SnackbarUtils.showSnackbar(view,
                    getString(R.string.toast_no_google_code),
                    false)
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                SnackbarUtils.showSnackbar(view,
                    getString(R.string.hint_input_login_pass),
                    false)
                return@setOnClickListener
            }

            submitBindRequest(secretKey, password, googleCode)
        }
        requireView().findViewById<android.widget.TextView>(ResourceIds.btn_paste).setOnClickListener {
            val text = requireView().findViewById<EditText>(ResourceIds.edt_verification_code)
            ClipboardUtil.paste(text)
        }
    }

    override fun setupViews() {
        setupClickListeners()

        // Any emission counts as success; the value itself is never read.
        settingViewModel.getGoogleBindResult().observe(this, Observer<Any> {
            baseAction.dismissLoading()
            SnackbarUtils.showSnackbar(view, getString(R.string.bind_google_suc), true)
            activity?.onBackPressed()
        })

        // Writes the key to the screen and to secretKey in the same step, so the key the user sees
        // is the one that gets copied and submitted.
        settingViewModel.getGoogleKeyLiveData().observe(this, Observer<String> {
            requireView().findViewById<android.widget.TextView>(ResourceIds.tv_google_code).text = it
            secretKey = it
        })
        // Its result reaches this fragment only through the key observer registered just above.
        settingViewModel.loadGoogleImage()
    }

    private fun submitBindRequest(secret: String, password: String, code: String) {
        settingViewModel.bindGoogleAuth(secret, password, code)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_google_authenticator
    }

    /**
     * Returns false, which matches the findViewById lookups this fragment uses instead of a
     * generated binding.
     */
    override fun isDataBound(): Boolean {
        return false
    }
}
