// Stands in for kotlinx.android.synthetic.main.activity_forgot_verification (kotlin-android-extensions): the views of layout activity_forgot_verification read by ui/onboard/forgotpassword/VerificationActivity.kt.
package kotlinx.android.synthetic.main.activity_forgot_verification

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import gold.everest.android.R
import gold.everest.android.components.SelectorSpinner
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.btn_resend_code get() = SyntheticViews.find<Button>(this, R.id.btn_resend_code)
val Activity.spinner_language get() = SyntheticViews.find<SelectorSpinner>(this, R.id.spinner_language)
val Activity.btn_next get() = SyntheticViews.find<Button>(this, R.id.btn_next)
val Activity.btn_goback get() = SyntheticViews.find<Button>(this, R.id.btn_goback)
val Activity.edt_code get() = SyntheticViews.find<EditText>(this, R.id.edt_code)
