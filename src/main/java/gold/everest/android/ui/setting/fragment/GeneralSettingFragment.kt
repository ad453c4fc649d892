/*
 * Lets the user pick a display language and a currency from two SelectorSpinner controls.
 * setupViews preselects each spinner from the current state: the language from
 * LanguageManager.currentLanguage and the currency from the cached country sign. A currency pick
 * is written to the view model cache as soon as it is selected. A language pick is only stored in
 * selectedLanguagePosition until the save button relaunches HomeActivity with that language.
 */
package gold.everest.android.ui.setting.fragment

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.util.format.ActivityLauncher
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.LanguageManager

class GeneralSettingFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SettingViewModel::class.java]
    }

    /**
     * Spinner index, where 0 means fallbackLanguage and 1 means defaultLanguage, matching the
     * branches of the save button's when.
     */
    var selectedLanguagePosition: Int = 0
    /**
     * Recorded on each non-null pick but not read by the save button.
     */
    var selectedCurrencyPosition: Int = 0

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent(requireActivity(), AnalyticsTracker.ScreenName.GENERAL_SETTINGS.screenName)
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_general_setting
    }

    override fun isDataBound(): Boolean {
        return false
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    private fun setupSaveChangesButton() {
        requireView().findViewById<Button>(R.id.btn_save_changes)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Any position other than 0 or 1 launches nothing. A save with the language
                    // unchanged still relaunches HomeActivity.
                    when (selectedLanguagePosition) {
                        0 -> context?.let { ActivityLauncher.launch(it, LanguageManager.fallbackLanguage, HomeActivity::class.java) }
                        1 -> context?.let { ActivityLauncher.launch(it, LanguageManager.defaultLanguage, HomeActivity::class.java) }
                    }
                }
            })
    }

    override fun setupViews() {
        //Language
        val currentMainLocaleLanguage = LanguageManager.currentLanguage
        var defaultSelectedLanguageIndex = 0

        // Example: if currentLanguage equals defaultLanguage, the spinner starts at 1; if it
        // matches neither known language, it starts at 0, the same as fallbackLanguage.
        defaultSelectedLanguageIndex = if (currentMainLocaleLanguage == LanguageManager.fallbackLanguage) {
            0
        } else {
            if (currentMainLocaleLanguage == LanguageManager.defaultLanguage) {
                1
            } else {
                0
            }
        }
        this.selectedLanguagePosition = defaultSelectedLanguageIndex
        requireView().findViewById<SelectorSpinner>(R.id.spn_language)
            .setItems(resources.getStringArray(R.array.language_names).asList(), defaultSelectedLanguageIndex)

        // A selection only updates the field; the language is applied by the save button.
        requireView().findViewById<SelectorSpinner>(R.id.spn_language)
            .setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener {
                override fun onItemSelected(position: Int, item: String?) {
                    selectedLanguagePosition = position
                }
            })


        //Currency
        val userInfo = viewModel.cache()
        val allCurrency = viewModel.cache().marketSort
        // indexOf gives -1 when the cached country sign is not in marketSort, and that -1 is
        // stored and passed to setItems unchanged.
        val defaultCurrencyPosition = allCurrency.indexOf(userInfo.getCountrySign())
        this.selectedCurrencyPosition = defaultCurrencyPosition
        requireView().findViewById<SelectorSpinner>(R.id.spn_currency)
            .setItems(allCurrency, defaultCurrencyPosition)

        requireView().findViewById<SelectorSpinner>(R.id.spn_currency)
            .setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener {
                override fun onItemSelected(position: Int, item: String?) {
                    if (item != null) {
                        // The country sign and current coin are saved to the cache right away,
                        // without waiting for the save button.
                        viewModel.cache().setCountrySign(item)
                        val coinInfoArr = viewModel.cache().getCoinsByName(item)
                        // The first coin returned for the name becomes current; with no match, the
                        // current coin map is left as it was.
                        if (coinInfoArr.size > 0) {
                            viewModel.cache().setCurrentCoinMap(coinInfoArr[0].symbol)
                        }
                        selectedCurrencyPosition = position
                    }
                }
            })
        // Wired last, after both spinners have set their default positions.
        setupSaveChangesButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
