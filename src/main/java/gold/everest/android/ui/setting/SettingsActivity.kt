/*
 * Hosts the settings screens as fragments in R.id.container_content. setupViews always puts
 * AccountSettingsFragment at the root without a back-stack entry, then pushes MainSettingFragment
 * on top when the MAIN_SETTINGS extra is true. showFragment stacks further fragments with
 * back-stack entries. When popping returns to the account fragment, the back-stack listener
 * restores its title and reloads its user info. onResume reloads user info on the activity's own
 * view model.
 */
package gold.everest.android.ui.setting

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.setting.fragment.AccountSettingsFragment
import gold.everest.android.ui.setting.fragment.MainSettingFragment
import gold.everest.android.util.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_setting.*

class SettingsActivity : BaseActivity<ViewDataBinding>() {

    val viewModel by lazy {
        ViewModelProviders.of(this, getViewModelFactory()).get(SettingViewModel::class.java)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initData() {

    }

    override fun hasToolbar() = false

    override fun setupViews() {
        showAccountFragment()
        // MainSettingFragment then sits above the account fragment, so back returns to the account
        // screen.
        if (intent.getBooleanExtra(MAIN_SETTINGS, false)) {
            showFragment(MainSettingFragment(), getString(R.string.menu_setting_title))
        }

        btn_back.setOnClickListener {
            onBackPressed()
        }

        bindBackStackListener()
    }

    private fun bindBackStackListener() {
        // Fires on every back-stack change, push or pop; findFragmentById returns the fragment
        // most recently added to the container.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // 检查当前显示的 fragment 是否是我们关注的
                val currentFragment = supportFragmentManager.findFragmentById(R.id.container_content)

                if (currentFragment is AccountSettingsFragment) {
                    val title = getString(R.string.account_settings)
                    setToolbarTitle(title)
                    currentFragment.viewModel.loadUserInfo()
                }
            }
        })
    }

    private fun showAccountFragment() {
        // Created before the check below and dropped if the container is already filled.
        val fragment = AccountSettingsFragment()
        // The title is set even when the early return below skips the add.
        setToolbarTitle(R.string.account_settings)
        // After recreation the fragment manager has already restored the container, so adding
        // again would stack a second account fragment.
        if (supportFragmentManager.findFragmentById(R.id.container_content) != null) return
        val tx = supportFragmentManager.beginTransaction()
        tx.add(R.id.container_content, fragment)
        tx.commit()
    }

    // add, not replace, keeps earlier fragments in the container beneath; without backStackTag the
    // entry name is fragment.tag, which is null for a fragment not yet added.
    fun showFragment(fragment: Fragment, title: String, backStackTag: String? = null) {
        setToolbarTitle(title)
        val tx = supportFragmentManager.beginTransaction()
        tx.add(R.id.container_content, fragment)
        tx.addToBackStack(backStackTag ?: fragment.tag)
        tx.commit()
    }

    override fun onBackPressed() {
        // Pops backStack before the default handling, which pops a fragment transaction or
        // finishes the activity when none remain.
        backStack.pop()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadUserInfo()
        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.MAIN_SETTINGS.screenName)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    companion object {
        /**
         * Key of the boolean extra read in setupViews.
         */
        const val MAIN_SETTINGS = "MAIN_SETTINGS"
    }
}
