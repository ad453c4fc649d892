/*
 * Shows and edits the signed-in user's account settings: profile and first bank entry through data
 * binding, language and currency selectors, and the entry points to the phone, email, password,
 * KYC, Google authenticator and biometric flows. setupViews runs bindUserInfo before
 * setupSpinners, because the spinners open at the language and currency indexes that bindUserInfo
 * computes. User data comes from the view model's currentUser and is reloaded on every resume, and
 * the update observer rebinds it. Sub-screens open through the host SettingsActivity's
 * showFragment and other screens through baseAction.navigateTo, while picking a language or
 * currency relaunches HomeActivity through navigateHome.
 */
package gold.everest.android.ui.setting.fragment

import android.view.View
import android.widget.Switch
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import co.infinum.goldfinger.Goldfinger
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.binding.SettingsBaseBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.dialog.SecurityConfirmDialog
import gold.everest.android.ui.funds.AddBankAccountActivity
import gold.everest.android.ui.funds.EditBankAccountActivity
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.kyc.KYCMainActivity
import gold.everest.android.ui.setting.ResetPasswordActivity
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.ui.setting.SettingsActivity
import gold.everest.android.util.format.ActivityLauncher
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.LanguageManager
import javax.inject.Inject

class AccountSettingsFragment : BaseFragment<SettingsBaseBinding>(),
    InjectableFragment {

    override fun getViewModel() = viewModel
    /**
     * The property's getter would otherwise compile to a JVM method also named getViewModel,
     * clashing with the override above, so JvmName renames it. The lazy delegate creates the view
     * model on first access, so viewModelFactory must be set by then.
     */
    @get:JvmName("settingViewModel") val viewModel : SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
    }

    @Inject
    lateinit var goldfinger: Goldfinger

    /**
     * Holds 0 or 1, matching the two branches of navigateHome; currency mirrors the cache's
     * marketSortIndex.
     */
    private var language = 0
    private var currency = 0
    /**
     * Called from the language spinner with the raw item position, so a position above 1 makes
     * navigateHome do nothing.
     */
    fun setLanguageIndex(language: Int) {
        this.language = language
    }

    fun hasPhoneNumber(): Boolean {
        return hasPhoneNo
    }

    /**
     *
     * 谷歌帮定状态
     */
    fun getGoogleAuthBound(): Boolean{
        return  isGoogleAuthBound
    }

    /**
     * Only bindUserInfo sets these flags, so they reflect the user as it was when setupViews ran,
     * not later observer updates.
     */
    private var hasPhoneNo = false
    private var isGoogleAuthBound = false


    override fun isDataBound(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_account_settings


    override fun onResume() {
        super.onResume()
        // Reloads the user each time the screen returns to the foreground, so changes made in a
        // sub-screen such as phone binding show up again.
        viewModel.loadUserInfo()
        AnalyticsTracker.trackScreen(
            requireActivity(),
            AnalyticsTracker.ScreenName.VIEW_SETTINGS.value
        )
    }

    override fun setupViews() {
        bindUserInfo()
        observeViewModel()
        setupSpinners()
        setupClickListeners()

        // Biometric settings are shown only when hardware is present and a fingerprint is enrolled
        requireView().findViewById<ConstraintLayout>(R.id.container_biometric).visibility =
            if (!goldfinger.hasFingerprintHardware() || !goldfinger.hasEnrolledFingerprint()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Fills the binding and the cached fields from the current user and the language manager;
     * setupSpinners reads the language and currency set here.
     */
    private fun bindUserInfo() {
        binding.data = viewModel.currentUser
        val bankInfo = viewModel.currentUser?.bankInfoList?.firstOrNull()
        binding.viewModel = bankInfo
        binding.selected = viewModel.isFingerprintEnabled()

        val currentLang = LanguageManager.currentLanguage
        // Index 1 is chosen only when the current language equals defaultLanguage and differs from
        // fallbackLanguage; any other language maps to 0.
        language = if (currentLang == LanguageManager.fallbackLanguage || currentLang != LanguageManager.defaultLanguage) 0 else 1
        currency = viewModel.cache().marketSortIndex
        requireView().findViewById<AppCompatTextView>(R.id.tvLang).text = if (language == 1) "" else "English"
        requireView().findViewById<AppCompatTextView>(R.id.tvCurrency).text = viewModel.cache().getCountrySign()
        hasPhoneNo = !viewModel.currentUser?.phoneNumber.isNullOrEmpty()
        // With no current user the left side is null, and null != 0 evaluates to true.
        isGoogleAuthBound = viewModel.currentUser?.googleAuthStatus != 0
    }

    private fun observeViewModel() {
        // Each user update rebinds the profile and the first bank entry, or null when the list is
        // empty or absent.
        viewModel.getUserInfoUpdateResult().observe(this, Observer { userInfo ->
            binding.data = userInfo
            val bankInfo = userInfo.bankInfoList?.firstOrNull()
            binding.viewModel = bankInfo
        })

        // Any code result triggers a fresh user load, so status switches follow the server state.
        viewModel.getCodeResult().observe(this, Observer {
            viewModel.loadUserInfo()

        })
    }

    private fun setupSpinners() {
        requireView().findViewById<SelectorSpinner>(R.id.spinner_language).resetSpinnerLayout()
        // Opens the spinner at the index from bindUserInfo; the listener below relaunches the home
        // screen on every pick.
        requireView().findViewById<SelectorSpinner>(R.id.spinner_language).setItems(resources.getStringArray(R.array.language_names).asList(), language)
        requireView().findViewById<SelectorSpinner>(R.id.spinner_language).onItemSelectedListener = object : SelectorSpinner.ItemSelectedListener {
            override fun onItemSelected(position: Int, item: String?) {
                setLanguageIndex(position)
                navigateHome()
            }
        }

        val list = viewModel.cache().marketSort
        requireView().findViewById<SelectorSpinner>(R.id.spinner_currency).resetSpinnerLayout()
        currency = viewModel.cache().marketSortIndex
        requireView().findViewById<SelectorSpinner>(R.id.spinner_currency).setItems(list, currency)
        // A currency pick updates the cache only when some coin matches the chosen name, taking
        // the first match's symbol; the home relaunch happens for any non-null item.
        requireView().findViewById<SelectorSpinner>(R.id.spinner_currency).onItemSelectedListener = object : SelectorSpinner.ItemSelectedListener {
            override fun onItemSelected(position: Int, item: String?) {
                item?.let {
                    viewModel.cache().getCurrentCoin()
                    if (viewModel.cache().getCoinsByName(it).size > 0){
                        val coinInfoArr = viewModel.cache().getCoinsByName(it)
                        if (coinInfoArr.size > 0){
                            viewModel.cache().setCurrentCoinMap(coinInfoArr[0].symbol)
                        }
                        viewModel.cache().setCountrySign(it)
                    }

                    navigateHome()
                }
            }
        }
    }

    private fun setupClickListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.btnChangeNickname).setOnClickListener {
            (activity as SettingsActivity).run {
                showFragment(
                    ChangeNicknameFragment(),
                    getString(R.string.change_nickname)
                )
            }
        }

        // Every branch opens BindPhoneFragment; only the title changes, with "change" used only
        // when a phone is set and Google auth is bound.
        requireView().findViewById<AppCompatTextView>(R.id.btn_change_phone).setOnClickListener {
            (activity as SettingsActivity).run {
                if (hasPhoneNumber()) {
                    //已验证手机 的， 谷歌已经绑定，则显示 修改
                    if (getGoogleAuthBound()) {
                        showFragment(
                            BindPhoneFragment(),
                            getString(R.string.change)
                        )
                        //谷歌没有绑定- 显示绑定[去认证]
                    } else {
                        showFragment(
                            BindPhoneFragment(),
                            getString(R.string.otcSafeAlert_action_bindphone)
                        )
                    }
                } else {
                    showFragment(
                        BindPhoneFragment(),
                        getString(R.string.otcSafeAlert_action_bindphone)
                    )
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.btn_update_email).setOnClickListener {
            val hasEmail = !viewModel.currentUser?.email.isNullOrEmpty()
            // The elvis operator binds more loosely than ||, so a non-null isGoogleAuthOn decides
            // alone, and the phone-plus-Google check applies only when that value is null.
            val isGoogleAuthEnabled =
                viewModel.currentUser?.isGoogleAuthOn ?: false || (hasPhoneNumber() && getGoogleAuthBound())

            if (isGoogleAuthEnabled) {
                (activity as SettingsActivity).run {
                    showFragment(
                        ChangeEmailFragment(),
                        getString(if (hasEmail) R.string.change_email else R.string.bind_email)
                    )
                }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.msg_verification_warn), Toast.LENGTH_SHORT).show()
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.container_user_status).setOnClickListener {
            baseAction.navigateTo(KYCMainActivity::class.java)
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnUpdateProfile).setOnClickListener {
            baseAction.navigateTo(KYCMainActivity::class.java)
        }

        // An existing first bank entry opens the editor; without one, beta builds show a message
        // instead of opening the add screen.
        requireView().findViewById<AppCompatTextView>(R.id.btn_add_bank).setOnClickListener {
            val bankInfo = viewModel.currentUser?.bankInfoList?.firstOrNull()
            if (bankInfo != null) {
                baseAction.navigateTo(EditBankAccountActivity::class.java)
            } else {
                if (viewModel.cache().isBeta()) {
                    baseAction.showMessage(getString(R.string.feature_not_available_in_beta))
                } else {
                    baseAction.navigateTo(AddBankAccountActivity::class.java)
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.btn_change_pwd).setOnClickListener {
            val userInfo = viewModel.currentUser
            val publicInfo = viewModel.cache()

            userInfo?.let { currentUser ->
                if (currentUser.googleAuthStatus != 1 && currentUser.smsStatus != 1) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.common_text_please_bind_google),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (publicInfo.getUpdateSafeWithdraw().isOpen() == "1") {
                    // Show the security confirmation dialog
                    showConfirmDialog{
                        if (currentUser.googleAuthStatus == 0 && currentUser.smsStatus == 0) {
                            Toast.makeText(requireActivity(), getString(R.string.msg_verification_warn), Toast.LENGTH_SHORT).show()
                        }else{
                            baseAction.navigateTo(ResetPasswordActivity::class.java)
                        }
                    }
                } else {
                    baseAction.navigateTo(ResetPasswordActivity::class.java)
                }
            }
        }

        // A click listener, unlike a checked-change listener, does not fire when code sets
        // isChecked, so the reverts in applyBiometricChange cause no loop.
        requireView().findViewById<Switch>(R.id.switch_biometric).setOnClickListener {
            val isChecked = requireView().findViewById<Switch>(R.id.switch_biometric).isChecked
            applyBiometricChange(isChecked)
        }

        requireView().findViewById<Switch>(R.id.switch_google_auth).setOnClickListener {
            // Turning the switch off while Google auth is on needs SMS verification; when it is
            // off, the switch leads to the binding screen instead.
            if (viewModel.currentUser?.isGoogleAuthOn == true) {
                val dialog = SecurityConfirmDialog(
                    requireContext(),
                    false,
                    true,
                    false,
                    false,
                    false,
                    false
                ).apply {

                    // Requests the country code and starts the dialog's countdown before the user
                    // enters the SMS code.
                    setOnSmsCodeClick {
                        viewModel.requestCountryCode()
                        startSmsCountdown()
                    }

                    setOnConfirm { inputs ->
                        viewModel.verifySms(inputs.smsCode)
                    }

                    setOnCancel {
                        // The click has already toggled the switch off, so a cancel puts it back
                        // on.
                        requireView().findViewById<Switch>(R.id.switch_google_auth).isChecked = true
                    }
                }

                dialog.show()
            } else {
                (activity as SettingsActivity).run {
                    showFragment(
                        BindGoogleFragment(),
                        getString(R.string.link_authenticator)
                    )
                }
            }
        }

        // The arrow buttons forward their clicks to the spinners, opening the same selectors.
        requireView().findViewById<AppCompatImageButton>(R.id.btn_select_lang).setOnClickListener{
            requireView().findViewById<SelectorSpinner>(R.id.spinner_language).performClick()
        }

        requireView().findViewById<AppCompatImageButton>(R.id.btn_select_currency).setOnClickListener{
            requireView().findViewById<SelectorSpinner>(R.id.spinner_currency).performClick()
        }
    }

    /**
     * Runs action only on the positive button; the message is filled in with the cached
     * safe-withdraw hour, and cancel does nothing.
     */
    private fun showConfirmDialog(action: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.login_tip_safe_setting, viewModel.cache().getUpdateSafeWithdraw().hour))
            .setPositiveButton(R.string.confirm) { _, _ ->
                action.invoke()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    /**
     * Enabling is saved at once; disabling needs the login password, and a wrong password or a
     * cancel restores both the switch and the stored preference to enabled. binding.selected is
     * reread from the view model after each outcome.
     */
    private fun applyBiometricChange(isChecked: Boolean) {
        if (isChecked) {
            viewModel.api().preferencesHelper.setBiometricEnabled(true)
            binding.selected = viewModel.isFingerprintEnabled()
        } else {
            val dialog = SecurityConfirmDialog(
                requireContext(),
                true,
                false,
                false,
                false,
                false,
                false
            )

            dialog.setOnConfirm { inputs ->
                val password = inputs.password
                // Compares the typed password with the one held by loginManager; an exact match is
                // required.
                if (password == viewModel.api().loginManager.password) {
                    requireView().findViewById<Switch>(R.id.switch_biometric).isChecked = false
                    viewModel.api().preferencesHelper.setBiometricEnabled(false)
                }else {
                    requireView().findViewById<Switch>(R.id.switch_biometric).isChecked = true
                    viewModel.api().preferencesHelper.setBiometricEnabled(true)

                    Toast.makeText(requireActivity(), getString(R.string.error_wrong_password), Toast.LENGTH_SHORT).show()
                }
                binding.selected = viewModel.isFingerprintEnabled()
            }

            dialog.setOnCancel {
                viewModel.api().preferencesHelper.setBiometricEnabled(true)
                requireView().findViewById<Switch>(R.id.switch_biometric).isChecked = true
                binding.selected = viewModel.isFingerprintEnabled()
            }

            dialog.show()
        }
    }

    /**
     * Relaunches HomeActivity with fallbackLanguage for index 0 and defaultLanguage for index 1;
     * with no attached context, nothing happens.
     */
    private fun navigateHome(){
        if(language == 0){
            context?.let {
                ActivityLauncher.launch(it, LanguageManager.fallbackLanguage, HomeActivity::class.java)
            }
        }else if(language == 1){
            context?.let {
                ActivityLauncher.launch(it, LanguageManager.defaultLanguage, HomeActivity::class.java)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
