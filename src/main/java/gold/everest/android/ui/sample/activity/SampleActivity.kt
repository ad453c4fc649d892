/*
 * Placeholder screen that loads the activity_home layout with no view model; setupViews and
 * initData are both empty, so it adds nothing beyond what BaseActivity does.
 */
package gold.everest.android.ui.sample.activity

import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel

class SampleActivity : BaseActivity<ViewDataBinding>() {
   override fun isFullScreen(): Boolean = false

   override fun initData() {
   }

   override fun getLayoutId(): Int = R.layout.activity_home

   override fun getBaseViewModel(): BaseViewModel? = null

   override fun setupViews() {

   }

}
