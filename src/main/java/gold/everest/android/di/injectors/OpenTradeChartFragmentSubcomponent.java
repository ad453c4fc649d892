/*
 * Dagger Android injector for OpenTradeChartFragment; its abstract Builder, seeded with the
 * fragment instance, builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.OpenTradeChartFragment;

public interface OpenTradeChartFragmentSubcomponent extends AndroidInjector<OpenTradeChartFragment> {

    abstract class Builder extends AndroidInjector.Builder<OpenTradeChartFragment> {
    }
}
