/*
 * Screen with no view model that uses the activity_transfer_history_list layout and, in
 * setupViews, sets the tv_title text to the transfer history title string; initData does nothing.
 */
package gold.everest.android.ui.sample.activity

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel

class EGTTransferHistoryActivity : BaseActivity<ViewDataBinding>() {
   override fun isFullScreen(): Boolean = false

   override fun initData() {
   }

   override fun getLayoutId(): Int = R.layout.activity_transfer_history_list

   override fun getBaseViewModel(): BaseViewModel? = null

   override fun setupViews() {
      findViewById<TextView>(R.id.tv_title).text = getString(R.string.title_Transfer_EGT_History)
   }
}
