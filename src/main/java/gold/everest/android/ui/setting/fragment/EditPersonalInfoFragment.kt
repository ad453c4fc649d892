/*
 * Shows the signed-in user's personal info through data binding and handles two actions: changing
 * the nickname and opening real-name certification. setupViews binds the view model's current user
 * info once, then keeps the binding up to date from the user-info LiveData. The nickname dialog is
 * kept in navigator so that the nickname-update result observer can close it after
 * SettingViewModel reports a result.
 */
package gold.everest.android.ui.setting.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.timmy.tdialog.TDialog
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.PriceDetailBaseBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.dialog.ChangeNicknameDialog
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.ui.setting.SettingsActivity
import gold.everest.android.util.AnalyticsTracker

class EditPersonalInfoFragment: BaseFragment<PriceDetailBaseBinding>(), InjectableFragment {

    val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SettingViewModel::class.java]
    }

    /**
     * Holds the dialog from the latest nickname click. It is null until the first click and is
     * replaced on each later click.
     */
    var navigator: TDialog? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from certification logs the screen
        // event again.
        AnalyticsTracker.trackEvent(requireActivity(), AnalyticsTracker.ScreenName.EDIT_PERSONAL_INFO.screenName)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_personal_info
    }

    override fun isDataBound(): Boolean {
        return true
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        // Fills the binding at once from the current info, before the LiveData emits its first
        // value.
        binding.viewModel = viewModel.getUserInfo()

        viewModel.getUserInfoLiveData().observe(this, Observer {
            binding.viewModel = it
        })

        viewModel.getNicknameUpdateResult().observe(this, Observer {
            // Any emitted result closes the dialog, whatever its value; with no dialog shown yet,
            // the safe call does nothing.
            navigator?.dismiss()
        })

        requireView().findViewById<AppCompatTextView>(R.id.btnChangeNickname)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    navigator =
                        ChangeNicknameDialog(context!!) {
                            // A null or empty entry sends no update, so no result arrives and the
                            // dialog stays open.
                            if (it != null && it.isNotEmpty()) {
                                viewModel.updateNickname(it)
                            }
                        }.show()
                }
            })

        requireView().findViewById<AppCompatTextView>(R.id.btnUpdateProfile)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // If getUserInfo returns null, both safe-call checks compare null with an Int
                    // and fail, so the click does nothing.
                    val certification = viewModel.getUserInfo()
                    // only status codes 2 and 3 open the real-name certification screen
                    if (certification?.getStatus() == 2
                        || certification?.getStatus() == 3) {
                        // The cast requires the fragment to be hosted by SettingsActivity, which
                        // provides showFragment.
                        val settingActivity = activity as SettingsActivity
                        val certificationFragment = RealNameCertificationFragment()
                        settingActivity.showFragment(certificationFragment,
                            settingActivity.getString(R.string.real_name_certification_title))
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
