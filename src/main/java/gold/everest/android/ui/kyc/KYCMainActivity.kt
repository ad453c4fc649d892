/*
 * Entry point for KYC. Setup reads the user's authLevel from KycViewModel and picks the first
 * screen. showFragment is the shared way child fragments move on: it sets the toolbar title and
 * replaces whatever sits in container_content. The fragments started here get FROM_KYC_ACTIVITY so
 * they cast back to this activity.
 */
package gold.everest.android.ui.kyc

import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel

class KYCMainActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Created on first access, so the model is built when setupViews or getBaseViewModel first
     * reads it.
     */
    val viewModel: KycViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(KycViewModel::class.java)
    }

    override fun getBaseViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_common

    override fun isFullScreen(): Boolean = false
    override fun onSetupComplete() {}

    override fun setupViews() {
        Log.d("kycRejected-authLevel", " ${viewModel.getUserInfo()?.authLevel}")
        // Level 0 shows the submitted notice, level 1 shows nothing, any other level the questionnaire
        when (viewModel.getUserInfo()?.authLevel) {
            0 -> {
                val fragment = KycSubmittedSuccessFragment().apply {
                    arguments = Bundle().apply {
                        // IS_PEP is not set, so the notice shows customer due diligence wording.
                        putBoolean("FROM_KYC_ACTIVITY", true)
                    }
                }
                showFragment(fragment, R.string.customer_due_diligence)
            }
            1 -> {
            }
            else -> {
                val fragment = DueDiligenceQuestionFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("FROM_KYC_ACTIVITY", true)
                        // Relays the launch intent's flag, which is false when the extra is
                        // missing.
                        putBoolean(
                            "SHOW_KYC_POPUP",
                            intent.getBooleanExtra("SHOW_KYC_POPUP", false)
                        )
                    }
                }
                showFragment(fragment, R.string.customer_due_diligence)
            }
        }
    }

    fun showFragment(fragment: Fragment, title: Int) {
        setToolbarTitle(title)
        // No back stack entry is added, so the replaced fragment is discarded.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container_content, fragment)
        }.commit()
    }

    companion object
}
