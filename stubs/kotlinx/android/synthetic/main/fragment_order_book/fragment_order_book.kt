// Stands in for kotlinx.android.synthetic.main.fragment_order_book (kotlin-android-extensions): the views of layout fragment_order_book read by ui/opentrade/buylimit/OrderBookFragment.kt.
package kotlinx.android.synthetic.main.fragment_order_book

import androidx.fragment.app.Fragment
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.list_order_book_buy get() = SyntheticViews.find<SimpleRecyclerView>(this, R.id.list_order_book_buy)
val Fragment.list_order_book_sell get() = SyntheticViews.find<SimpleRecyclerView>(this, R.id.list_order_book_sell)
