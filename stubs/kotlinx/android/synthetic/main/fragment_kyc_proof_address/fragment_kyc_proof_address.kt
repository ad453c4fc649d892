// Stands in for kotlinx.android.synthetic.main.fragment_kyc_proof_address (kotlin-android-extensions): the views of layout fragment_kyc_proof_address read by ui/kyc/address/ProofAddressFragment.kt.
package kotlinx.android.synthetic.main.fragment_kyc_proof_address

import android.widget.Button
import androidx.fragment.app.Fragment
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.btn_upload get() = SyntheticViews.find<Button>(this, R.id.btn_upload)
val Fragment.btnBack get() = SyntheticViews.find<Button>(this, R.id.btnBack)
val Fragment.btnNext get() = SyntheticViews.find<Button>(this, R.id.btnNext)
