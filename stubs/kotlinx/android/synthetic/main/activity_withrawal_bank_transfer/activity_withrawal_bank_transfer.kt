// Stands in for kotlinx.android.synthetic.main.activity_withrawal_bank_transfer (kotlin-android-extensions): the views of layout activity_withrawal_bank_transfer read by ui/funds/WithDrawDirectBankActivity.kt.
package kotlinx.android.synthetic.main.activity_withrawal_bank_transfer

import android.app.Activity
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import gold.everest.android.R
import gold.everest.android.components.RightButtonEditText
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.btn_continue get() = SyntheticViews.find<Button>(this, R.id.btn_continue)
val Activity.btnOpenDiligence get() = SyntheticViews.find<AppCompatImageButton>(this, R.id.btnOpenDiligence)
val Activity.btn_open_edd get() = SyntheticViews.find<AppCompatImageButton>(this, R.id.btn_open_edd)
val Activity.edt_amount get() = SyntheticViews.find<RightButtonEditText>(this, R.id.edt_amount)
