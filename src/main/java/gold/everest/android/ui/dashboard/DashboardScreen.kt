/*
 * Fragment that inflates the activity_home layout with no view model and no data binding, and runs
 * its own cleanup when its view is destroyed.
 */
package gold.everest.android.ui.dashboard

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment

class DashboardScreen : BaseFragment<ViewDataBinding>(), InjectableFragment {

    override fun getViewModel(): BaseViewModel? = null

    override fun isDataBound() = false

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun setupViews() {

    }

    private var cache: HashMap<*, *>? = null


    override fun onDestroyView() {
        super.onDestroyView()
        // Its own cleanup runs only after the base class has torn down the view.
        onViewDestroyed()
    }

    override fun onViewDestroyed() {
        cache?.clear()
    }

}
