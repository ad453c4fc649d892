/*
 * Dagger Android injector for RewardsFragment; its abstract Builder, seeded with the fragment,
 * builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.rewards.RewardsFragment;

public interface RewardsItemSubcomponent extends AndroidInjector<RewardsFragment> {

    abstract class Builder extends AndroidInjector.Builder<RewardsFragment> {
    }
}
