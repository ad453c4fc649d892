/*
 * Dagger Android injector for RewardHistoryFragment; its abstract Builder takes the fragment as
 * seed and builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.rewards.RewardHistoryFragment;

public interface RewardsHistorySubcomponent extends AndroidInjector<RewardHistoryFragment> {

    abstract class Builder extends AndroidInjector.Builder<RewardHistoryFragment> {
    }
}
