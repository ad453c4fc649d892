/*
 * Dagger Android injector for SellLimitFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.SellLimitFragment;

public interface SellLimitFragmentSubcomponent extends AndroidInjector<SellLimitFragment> {

    abstract class Builder extends AndroidInjector.Builder<SellLimitFragment> {
    }
}
