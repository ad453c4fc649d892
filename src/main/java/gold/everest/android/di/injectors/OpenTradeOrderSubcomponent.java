/*
 * Dagger Android injector for BuyMarketFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.BuyMarketFragment;

public interface OpenTradeOrderSubcomponent extends AndroidInjector<BuyMarketFragment> {

    abstract class Builder extends AndroidInjector.Builder<BuyMarketFragment> {
    }
}
