/*
 * Hosts the Google authenticator binding flow. setupViews titles the toolbar, makes the back
 * button close the screen, and places a BindGoogleFragment into container_content of the shared
 * activity_common layout, while onResume reports the screen to analytics.
 */
package gold.everest.android.ui.setting

import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.setting.fragment.BindGoogleFragment
import gold.everest.android.util.AnalyticsTracker

/**
 * Bind Google authentication screen.
 */
class BindGGAuthActivity : BaseActivity<ViewDataBinding>() {

    override fun setupViews() {
        setToolbarTitle(R.string.bind_google_authenticator)
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener { finish() }
        // After recreation the FragmentManager restores the earlier fragment itself, so adding
        // another only when the container is empty avoids stacking two copies.
        if (supportFragmentManager.findFragmentById(R.id.container_content) == null) {
            setContentFragment(BindGoogleFragment())
        }

    }

   override fun isFullScreen(): Boolean = false

   override fun initData() {
   }

   private fun setContentFragment(fragment: Fragment) {
       val fm = supportFragmentManager
       val transaction = fm.beginTransaction()
       transaction.add(R.id.container_content, fragment)
       transaction.commit()
   }

   override fun getLayoutId(): Int = R.layout.activity_common

   override fun getBaseViewModel(): BaseViewModel? = null

   override fun onResume() {
       // Logged on every resume, not just on first launch.
       super.onResume()
       AnalyticsTracker.trackScreen(
           this,
           AnalyticsTracker.ScreenName.BIND_GOOGLE_AUTH.screenName
       )
   }

}
