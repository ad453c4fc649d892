/*
 * Hosts one SummaryFragment and copies the history-tab choice from the launching intent into the
 * fragment's arguments.
 */
package gold.everest.android.ui.summary

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel

class SummaryActivity : BaseActivity<ViewDataBinding>() {

    companion object {
        const val HISTORY_TAB_SELECTED = "HISTORY_TAB_SELECTED"
    }

    override fun getLayoutId(): Int = R.layout.activity_summary

    override fun onSetupComplete() {
    }

    override fun getBaseViewModel(): BaseViewModel? = null

    override fun hasToolbar(): Boolean = false

    override fun setupViews() {
        showFragment(SummaryFragment())
    }


    private fun showFragment(fragment: Fragment) {

        // Defaults to false when the caller did not set HISTORY_TAB_SELECTED.
        val isHistoryTabSelected =
            this.intent.getBooleanExtra(HISTORY_TAB_SELECTED, false)

        val summaryFragment = SummaryFragment()

        val bundle = Bundle()
        bundle.putBoolean(HISTORY_TAB_SELECTED, isHistoryTabSelected)
        // Both flags are always true for this entry point, whatever the intent holds.
        bundle.putBoolean("IS_NOT_FROM_MENU", true)
        bundle.putBoolean("SKIPSETINGFLAG", true)

        summaryFragment.arguments = bundle

        replaceFragment(
            null,
            summaryFragment
        )
    }

    /**
     * Finishes this activity directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

}
