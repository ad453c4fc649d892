/*
 * Dagger Android injector for FundMainFragment; its abstract Builder, seeded with the fragment,
 * builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.FundMainFragment;

public interface FundMainFragmentSubcomponent extends AndroidInjector<FundMainFragment> {
    abstract class Builder extends AndroidInjector.Builder<FundMainFragment> {
    }
}
