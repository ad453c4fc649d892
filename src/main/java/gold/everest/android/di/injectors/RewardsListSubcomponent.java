/*
 * Dagger Android injector for ClaimRewardFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.rewards.ClaimRewardFragment;

public interface RewardsListSubcomponent extends AndroidInjector<ClaimRewardFragment> {

    abstract class Builder extends AndroidInjector.Builder<ClaimRewardFragment> {
    }
}
