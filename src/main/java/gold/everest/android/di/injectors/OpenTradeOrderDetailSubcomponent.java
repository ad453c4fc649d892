/*
 * Dagger Android injector for OpenTradePriceFragment; its abstract Builder, seeded with the
 * fragment instance, builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.OpenTradePriceFragment;

public interface OpenTradeOrderDetailSubcomponent extends AndroidInjector<OpenTradePriceFragment> {

    abstract class Builder extends AndroidInjector.Builder<OpenTradePriceFragment> {
    }
}
