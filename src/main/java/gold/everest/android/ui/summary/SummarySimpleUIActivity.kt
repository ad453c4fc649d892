/*
 * Hosts one SummaryFragment2 with fixed arguments, like SummaryActivity but with no history-tab
 * flag read from the intent.
 */
package gold.everest.android.ui.summary

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel

class SummarySimpleUIActivity  : BaseActivity<ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_summary_simpleui

    override fun onSetupComplete() {
    }

    override fun getBaseViewModel(): BaseViewModel? = null

    override fun hasToolbar(): Boolean = false

    override fun setupViews() {
        showFragment(SummaryFragment2())
    }


    private fun showFragment(fragment: Fragment) {


        val summaryFragment = SummaryFragment2()

        val bundle = Bundle()
        // Both flags are always true here, and nothing is read from the launching intent.
        bundle.putBoolean("IS_NOT_FROM_MENU", true)
        bundle.putBoolean("SKIPSETINGFLAG", true)

        summaryFragment.arguments = bundle

        replaceFragment(null, summaryFragment)
    }

    /**
     * Back always finishes this activity directly instead of using the default handling.
     */
    override fun onBackPressed() {
        finish()
    }

}
