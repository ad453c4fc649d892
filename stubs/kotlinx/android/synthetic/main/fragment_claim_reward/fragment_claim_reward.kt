// Stands in for kotlinx.android.synthetic.main.fragment_claim_reward (kotlin-android-extensions): the views of layout fragment_claim_reward read by ui/rewards/ClaimRewardFragment.kt.
package kotlinx.android.synthetic.main.fragment_claim_reward

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.tv_title get() = SyntheticViews.find<TextView>(this, R.id.tv_title)
val Fragment.btn_back get() = SyntheticViews.find<LinearLayout>(this, R.id.btn_back)
val Fragment.btn_claim get() = SyntheticViews.find<AppCompatButton>(this, R.id.btn_claim)
