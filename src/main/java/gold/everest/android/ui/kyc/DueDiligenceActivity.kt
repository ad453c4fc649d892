/*
 * Hosts a due-diligence flow in one activity: setup adds DueDiligenceFragment to the root
 * container, and replaceFragment lets later screens swap it out, so one fragment sits there at a
 * time.
 */
package gold.everest.android.ui.kyc

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel

class DueDiligenceActivity : BaseActivity<ViewDataBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_due_diligence
    override fun getBaseViewModel(): BaseViewModel? = null
    override fun onSetupComplete() {
    }

    override fun isFullScreen(): Boolean = false

    override fun setupViews() {
        addFragment(DueDiligenceFragment())
    }

    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.root, fragment)
        }.commit()
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.root, fragment)
        }.commit()
    }

    /**
     * Finishes outright rather than stepping back through fragments, since neither transaction
     * here is added to a back stack.
     */
    override fun onBackPressed() {
        finish()
    }
}
