/*
 * Dagger Android injector for OrderBookFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.OrderBookFragment;

public interface OrderBookFragmentSubcomponent extends AndroidInjector<OrderBookFragment> {

    abstract class Builder extends AndroidInjector.Builder<OrderBookFragment> {
    }
}
