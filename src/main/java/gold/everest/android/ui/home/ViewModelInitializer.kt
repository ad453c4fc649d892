/*
 * Factory function given to lazy. It builds HomeViewModel through ViewModelProvider, using the
 * fragment and its viewModelFactory.
 */
package gold.everest.android.ui.home

import androidx.lifecycle.ViewModelProvider
import gold.everest.android.base.BaseFragment

class ViewModelInitializer(private val f: BaseFragment<*>) : () -> HomeViewModel {
    override fun invoke(): HomeViewModel {
        return ViewModelProvider(f, f.viewModelFactory).get(HomeViewModel::class.java)
    }
}
