/*
 * Dagger Android injector for OpenTradeTabFragment; its abstract Builder, seeded with the fragment
 * instance, builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.OpenTradeTabFragment;

public interface OpenTradeTabFragmentSubcomponent extends AndroidInjector<OpenTradeTabFragment> {

    abstract class Builder extends AndroidInjector.Builder<OpenTradeTabFragment> {
    }
}
