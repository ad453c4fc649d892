/*
 * Its nested abstract Builder takes a CollectGoldFragment instance as seed and builds the injector
 * that fills that fragment's injected members.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.CollectGoldFragment;

/**
 * Dagger subcomponent whose injection target is CollectGoldFragment.
 */
public interface FundsOverviewFragmentSubcomponent extends AndroidInjector<CollectGoldFragment> {
    abstract class Builder extends AndroidInjector.Builder<CollectGoldFragment> {
    }
}
