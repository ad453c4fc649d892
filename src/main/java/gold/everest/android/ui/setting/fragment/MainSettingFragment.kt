/*
 * Builds the main settings menu, where each row opens a sub-screen inside SettingsActivity,
 * toggles a switch or starts another activity. Sub-screens go through
 * SettingsActivity.showFragment with a title string, and only the personal-info row also passes an
 * extra string. The help row picks a help page by current language and opens it in WebviewActivity
 * through bundle extras. The due-diligence row's visibility and its target both depend on the view
 * model's two verification checks.
 */
package gold.everest.android.ui.setting.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.kyc.DueDiligenceActivity
import gold.everest.android.ui.kyc.KYCMainActivity
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.ui.setting.SettingsActivity
import gold.everest.android.ui.setting.WebviewActivity
import gold.everest.android.util.LanguageManager

class MainSettingFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SettingViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_setting
    }

    override fun isDataBound(): Boolean {
        return false
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        requireView().findViewById<LinearLayout>(R.id.btn_edit_personal_info)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Each showFragment row casts the host activity, so these rows require the
                    // fragment to be hosted by SettingsActivity.
                    val settingActivity = activity as SettingsActivity
                    val editPersonalInfoFragment = EditPersonalInfoFragment()
                    // The third argument is the class name as a string; the other rows call
                    // showFragment with only a fragment and a title.
                    settingActivity.showFragment(editPersonalInfoFragment,
                        settingActivity.getString(R.string.edit_personal_info_label),
                        "EditPersonalInfoFragment"
                    )
                }
            })

        requireView().findViewById<LinearLayout>(R.id.btn_general_setting)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val settingActivity = activity as SettingsActivity
                    // Each click constructs a new fragment rather than reusing an earlier one.
                    val editPersonalInfoFragment = GeneralSettingFragment()
                    settingActivity.showFragment(editPersonalInfoFragment,
                        settingActivity.getString(R.string.general_settings_label)
                    )
                }
            })

        requireView().findViewById<LinearLayout>(R.id.btn_security_setting)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val settingActivity = activity as SettingsActivity
                    val editPersonalInfoFragment = SecuritySettingFragment()
                    settingActivity.showFragment(editPersonalInfoFragment,
                        settingActivity.getString(R.string.security_settings_label)
                    )
                }
            })

        requireView().findViewById<LinearLayout>(R.id.btn_notification_setting)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val notificationSwitch = requireView().findViewById<Switch>(R.id.switch_notification)
                    // Flips the switch's current checked state; the row click does nothing else
                    // here.
                    notificationSwitch.setChecked(!(requireView().findViewById<Switch>(R.id.switch_notification)).isChecked)
                }
            })

        requireView().findViewById<LinearLayout>(R.id.btn_privacy_setting)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val settingActivity = activity as SettingsActivity
                    val termsPoliciesFragment = TermsPoliciesFragment()
                    settingActivity.showFragment(termsPoliciesFragment,
                        settingActivity.getString(R.string.terms_policies_title)
                    )
                }
            })

        requireView().findViewById<LinearLayout>(R.id.btn_help_setting)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The help row starts an activity instead of a SettingsActivity sub-screen, so
                    // it needs no cast of the host.
                    val bundle = Bundle()
                    val currentMainLocaleLanguage = LanguageManager.currentLanguage
                    // defaultLanguage gets the first help page; fallbackLanguage and any other
                    // language get the same second page.
                    val helpUrl = if (currentMainLocaleLanguage != LanguageManager.fallbackLanguage) {
                        if (currentMainLocaleLanguage == LanguageManager.defaultLanguage) {
                            "https://help.vendor.example/zh/signup-cn/"
                        } else {
                            "https://help.vendor.example/en/signup/"
                        }
                    } else {
                        "https://help.vendor.example/en/signup/"
                    }
                    bundle.putString("URL_EXTRA", helpUrl)
                    // The title comes from this fragment's resources, so it follows the language
                    // the app is currently showing.
                    bundle.putString("SCREEN_TITLE_EXTRA", getString(R.string.menu_help_title))
                    getBaseAction().openActivityWithExtras(WebviewActivity::class.java, bundle)
                }
            })

        // The group is hidden only when isRealNameVerified and isVerified are both true. For
        // example, real-name true with isVerified false shows it, and real-name false always shows
        // it. This is evaluated once in setupViews.
        if (viewModel.isRealNameVerified()) {
            requireView().findViewById<Group>(R.id.group_ecdd).visibility =
                if (viewModel.isVerified()) View.GONE else View.VISIBLE
        } else {
            // Without real-name verification, the row is always shown, and its click leads to
            // KYCMainActivity.
            requireView().findViewById<Group>(R.id.group_ecdd).visibility = View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.btn_ecdd_setting)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Rechecked at click time, so the target follows the current verification
                    // state even though the visibility above was set only once.
                    if (viewModel.isRealNameVerified()) {
                        getBaseAction().openActivity(DueDiligenceActivity::class.java)
                    } else {
                        getBaseAction().openActivity(KYCMainActivity::class.java)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
