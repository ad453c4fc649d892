// Stands in for kotlinx.android.synthetic.main.activity_withrawal_bank_transfer_comfirm (kotlin-android-extensions): the views of layout activity_withrawal_bank_transfer_comfirm read by ui/funds/WithDrawDirectBankConfirmActivity.kt.
package kotlinx.android.synthetic.main.activity_withrawal_bank_transfer_comfirm

import android.app.Activity
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.btn_confirm get() = SyntheticViews.find<Button>(this, R.id.btn_confirm)
val Activity.btn_back_to_detail get() = SyntheticViews.find<AppCompatButton>(this, R.id.btn_back_to_detail)
