/*
 * Dagger Android injector for DepositFragment; its abstract Builder, seeded with the fragment,
 * builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.DepositFragment;

public interface DepositFragmentSubcomponent extends AndroidInjector<DepositFragment> {
    abstract class Builder extends AndroidInjector.Builder<DepositFragment> {
    }
}
