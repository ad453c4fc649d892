/*
 * Screen with no view model that loads activity_transfer_otc, sets the tv_title text to the
 * transfer title, and passes a new TransferOtcFragment to the base class's showFragment; initData
 * does nothing.
 */
package gold.everest.android.ui.sample.activity

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.ui.home2.TransferOtcFragment

class EGTTransferOTCActivity : BaseActivity<ViewDataBinding>() {
   override fun isFullScreen(): Boolean = false

   override fun initData() {
   }

   override fun getLayoutId(): Int = R.layout.activity_transfer_otc

   override fun getBaseViewModel(): BaseViewModel? = null

   override fun setupViews() {
      findViewById<TextView>(R.id.tv_title).text = getString(R.string.title_Transfer_EGT)

      showFragment(null, TransferOtcFragment())

   }


}
