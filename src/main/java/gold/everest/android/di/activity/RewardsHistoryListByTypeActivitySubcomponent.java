/*
 * Dagger Android injector for RewardsHistoryListByTypeActivity; its abstract Builder, seeded with
 * the activity instance, builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.rewards.RewardsHistoryListByTypeActivity;

public interface RewardsHistoryListByTypeActivitySubcomponent extends AndroidInjector<RewardsHistoryListByTypeActivity> {
    abstract class Builder extends AndroidInjector.Builder<RewardsHistoryListByTypeActivity> {
    }
}
