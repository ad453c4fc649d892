/*
 * Dagger Android injector for TradeLimitFragment2; its abstract Builder takes the fragment as seed
 * and builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.TradeLimitFragment2;

public interface TradeLimitFragment2Subcomponent extends AndroidInjector<TradeLimitFragment2> {

    abstract class Builder extends AndroidInjector.Builder<TradeLimitFragment2> {
    }
}
