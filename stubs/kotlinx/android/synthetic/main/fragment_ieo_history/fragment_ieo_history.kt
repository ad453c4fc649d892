// Stands in for kotlinx.android.synthetic.main.fragment_ieo_history (kotlin-android-extensions): the views of layout fragment_ieo_history read by ui/rewards/IeoHistoryFragment.kt.
package kotlinx.android.synthetic.main.fragment_ieo_history

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.list_history get() = SyntheticViews.find<SimpleRecyclerView>(this, R.id.list_history)
val Fragment.refresh_layout get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.refresh_layout)
