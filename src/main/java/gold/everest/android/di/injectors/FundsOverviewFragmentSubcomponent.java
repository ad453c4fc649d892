package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.FundsOverviewFragment;

/**
 * Dagger subcomponent whose injection target is FundsOverviewFragment.
 */
public interface FundsOverviewFragmentSubcomponent extends AndroidInjector<FundsOverviewFragment> {
    abstract class Builder extends AndroidInjector.Builder<FundsOverviewFragment> {
    }
}
