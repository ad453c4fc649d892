/*
 * Dagger Android injector for IeoHistoryFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.rewards.IeoHistoryFragment;

public interface RewardsDetailSubcomponent extends AndroidInjector<IeoHistoryFragment> {
    abstract class Builder extends AndroidInjector.Builder<IeoHistoryFragment> {
    }
}
