/*
 * Dagger Android injector for WithdrawalFragment; its abstract Builder takes the fragment as seed
 * and builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.WithdrawalFragment;

public interface WithdrawalFragmentSubcomponent extends AndroidInjector<WithdrawalFragment> {
    abstract class Builder extends AndroidInjector.Builder<WithdrawalFragment> {
    }
}
