package gold.everest.android.ui.setting.fragment

import android.content.Context
import android.telephony.TelephonyManager
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.hbb20.CountryCodePicker
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.config.AppConfig
import gold.everest.android.base.BaseDialog2
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.RightButtonEditText
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.dialog.SecurityConfirmDialog

class BindPhoneFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {
    // Shared with the hosting activity
    val settingViewModel: SettingViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(SettingViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = settingViewModel

    override fun setupViews() {

        // A missing userInfo gives empty strings here, so the picker falls back to the network
        // country below.
        val phone = settingViewModel.currentUser?.phone ?: ""
        val countryCode = settingViewModel.currentUser?.countryCode ?: ""
        requireView().findViewById<RightButtonEditText>(ResourceIds.edt_phone).setText(phone)

        if (countryCode.isNotEmpty()) {
            // countryCode must be digits only, because toInt() sits outside the try below.
            requireView().findViewById<CountryCodePicker>(ResourceIds.pick_country)
                .setCountryForPhoneCode(countryCode.toInt())
        } else {
            // Any failure reading the network country is only logged, and the picker keeps its
            // default.
            try {
                val manager =
                    requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val networkCountryIso = manager.networkCountryIso
                requireView().findViewById<CountryCodePicker>(ResourceIds.pick_country)
                    .setCountryForNameCode(networkCountryIso)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        settingViewModel.getMessageLiveData().observe(this, Observer {
            // dialog is lateinit and is assigned only when Done is tapped. A message before that
            // throws, and the catch absorbs it.
            try {
                (dialog as SecurityConfirmDialog).startSmsCountdown()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        settingViewModel.getBindResult().observe(this, Observer {
            // Closing this success dialog through its second button also leaves the screen.
            OpenTradeNoticeDialog(
                requireContext(),
                true,
                getString(R.string.msg_bind_phone_successfully),
                "",
                getString(R.string.done_button), true
            ).also {
                it.setSecondClickListener {
                    requireActivity().onBackPressed()
                }
            }.build().show()
        })

        requireView().findViewById<Button>(ResourceIds.btnDone).setOnClickListener {
            val phone = requireView().findViewById<RightButtonEditText>(ResourceIds.edt_phone).text
            val picker = requireView().findViewById<CountryCodePicker>(ResourceIds.pick_country)
            val countryCode = picker.selectedCountryCode

            // An empty phone and an empty country code show the same toast.
            when {
                phone.isEmpty() -> {
                    baseAction.showToast(R.string.phone_number_required)
                    return@setOnClickListener
                }
                countryCode.isEmpty() -> {
                    baseAction.showToast(R.string.phone_number_required)
                    return@setOnClickListener
                }
                else -> {
                    // An email code is asked for only when email is bound. A null userInfo counts
                    // as not bound.
                    dialog = SecurityConfirmDialog(
                        requireContext(), needSmsCode = true, needGoogleCode = false,
                        needEmailCode = settingViewModel.currentUser?.isEmailBound ?: false,
                        needPassword = false,
                        needNewEmailCode = false, needNewSmsCode = false
                    ).also { dlgs ->
                        dlgs.setOnConfirm {
                            // countryCode is the picker value read when Done was tapped, not when
                            // the dialog is confirmed.
                            settingViewModel.bindPhone(country = countryCode, mobile = phone,
                                smsCode = it.smsCode, googleCode = it.glCode)
                        }
                        // The first send and the resend issue the same request.
                        dlgs.setOnSmsCodeClick {
                            settingViewModel.sendMobileCode(mobile = phone,
                                countryCode = "+65", token = "", type = AppConfig.codeTwo)
                        }
                        dlgs.setOnNewSmsCodeClick {
                            settingViewModel.sendMobileCode(mobile = phone,
                                countryCode = "+65", token = "", type = AppConfig.codeTwo)
                        }
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * Reassigned on every valid Done tap, so the latest dialog is the one the countdown targets.
     */
    lateinit var dialog: BaseDialog2

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isDataBound(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_bind_phone_num

}
