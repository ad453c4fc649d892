// Stands in for kotlinx.android.synthetic.main.fragment_kyc_main (kotlin-android-extensions): the views of layout fragment_kyc_main read by ui/kyc/DueDiligenceQuestionFragment.kt.
package kotlinx.android.synthetic.main.fragment_kyc_main

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.textView102 get() = SyntheticViews.find<TextView>(this, R.id.textView102)
val Fragment.rad_yes get() = SyntheticViews.find<RadioButton>(this, R.id.rad_yes)
val Fragment.rad_no get() = SyntheticViews.find<RadioButton>(this, R.id.rad_no)
val Fragment.btn_help get() = SyntheticViews.find<ImageView>(this, R.id.btn_help)
val Fragment.btn_continue get() = SyntheticViews.find<Button>(this, R.id.btn_continue)
val Fragment.container_help get() = SyntheticViews.find<LinearLayout>(this, R.id.container_help)
