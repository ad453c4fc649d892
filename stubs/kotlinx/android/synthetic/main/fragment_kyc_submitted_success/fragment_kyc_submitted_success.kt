// Stands in for kotlinx.android.synthetic.main.fragment_kyc_submitted_success (kotlin-android-extensions): the views of layout fragment_kyc_submitted_success read by ui/kyc/KycSubmittedSuccessFragment.kt.
package kotlinx.android.synthetic.main.fragment_kyc_submitted_success

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.textView102 get() = SyntheticViews.find<TextView>(this, R.id.textView102)
val Fragment.textView122 get() = SyntheticViews.find<TextView>(this, R.id.textView122)
val Fragment.btn_back_to_dashboard get() = SyntheticViews.find<Button>(this, R.id.btn_back_to_dashboard)
