/*
 * Dagger Android injector for LowestProfitListFragment; its abstract Builder, seeded with the
 * fragment instance, builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.factory.auth.LowestProfitListFragment;

public interface LowestProfitListFragmentSubcomponent extends AndroidInjector<LowestProfitListFragment> {
    abstract class Builder extends AndroidInjector.Builder<LowestProfitListFragment> {
    }
}
