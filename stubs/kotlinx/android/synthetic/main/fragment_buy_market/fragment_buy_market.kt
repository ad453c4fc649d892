// Stands in for kotlinx.android.synthetic.main.fragment_buy_market (kotlin-android-extensions): the views of layout fragment_buy_market read by ui/opentrade/buylimit/BuyMarketFragment.kt.
package kotlinx.android.synthetic.main.fragment_buy_market

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.btn_add_amount_market get() = SyntheticViews.find<TextView>(this, R.id.btn_add_amount_market)
val Fragment.btn_minus_amount_market get() = SyntheticViews.find<TextView>(this, R.id.btn_minus_amount_market)
val Fragment.btn_open_trade get() = SyntheticViews.find<Button>(this, R.id.btn_open_trade)
val Fragment.edt_amount_buy_market get() = SyntheticViews.find<AppCompatEditText>(this, R.id.edt_amount_buy_market)
