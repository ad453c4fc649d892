/*
 * Dagger Android injector for MarketHistoryFragment; its abstract Builder, seeded with the
 * fragment instance, builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.MarketHistoryFragment;

public interface MarketHistoryFragmentSubcomponent extends AndroidInjector<MarketHistoryFragment> {

    abstract class Builder extends AndroidInjector.Builder<MarketHistoryFragment> {
    }
}
