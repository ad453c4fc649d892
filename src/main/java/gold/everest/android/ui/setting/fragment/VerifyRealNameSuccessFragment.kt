/*
 * Confirms that real-name verification was submitted. Its done button unwinds the settings back
 * stack to the personal info screen. Each resume logs an analytics screen view.
 */
package gold.everest.android.ui.setting.fragment

import gold.everest.android.base.BaseViewModel
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.ui.setting.SettingsActivity
import gold.everest.android.util.AnalyticsTracker

class VerifyRealNameSuccessFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    override fun getLayoutId() = R.layout.fragment_verify_real_name_success
    override fun isDataBound() = true
    override fun getViewModel(): BaseViewModel? = viewModel

    val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
    }


    override fun setupViews() {
        // With flags 0, popBackStack removes every entry above the one named
        // "EditPersonalInfoFragment" and keeps that entry; if no entry has that name, nothing is
        // popped.
        view!!.findViewById<Button>(R.id.btn_done).setOnClickListener {
            (requireActivity() as SettingsActivity).supportFragmentManager.popBackStack("EditPersonalInfoFragment", 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }


    override fun onViewDestroyed() {
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only when the screen first appears.
        AnalyticsTracker.screenView(requireActivity(), AnalyticsTracker.ScreenName.SUBMIT_REAL_AUTH_SUCCESS.description)
    }
}
