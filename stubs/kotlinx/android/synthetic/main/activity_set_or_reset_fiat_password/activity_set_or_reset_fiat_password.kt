// Stands in for kotlinx.android.synthetic.main.activity_set_or_reset_fiat_password (kotlin-android-extensions): the views of layout activity_set_or_reset_fiat_password read by ui/setting/SetOrResetFiatPasswordActivity.kt.
package kotlinx.android.synthetic.main.activity_set_or_reset_fiat_password

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.tvTitle get() = SyntheticViews.find<TextView>(this, R.id.tvTitle)
val Activity.btn_back get() = SyntheticViews.find<LinearLayout>(this, R.id.btn_back)
val Activity.btn_submit get() = SyntheticViews.find<Button>(this, R.id.btn_submit)
val Activity.edtFundPwd get() = SyntheticViews.find<EditText>(this, R.id.edtFundPwd)
val Activity.edtCapitalPwd get() = SyntheticViews.find<EditText>(this, R.id.edtCapitalPwd)
