/*
 * Dagger Android injector for SellMarketFragment; its abstract Builder takes the fragment as seed
 * and builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.SellMarketFragment;

public interface SellMarketFragmentSubcomponent extends AndroidInjector<SellMarketFragment> {

    abstract class Builder extends AndroidInjector.Builder<SellMarketFragment> {
    }
}
