/*
 * Declares the injector for PointRewardHistoryActivity; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.rewards.PointRewardHistoryActivity;

public interface PointRewardHistoryActivitySubcomponent
    extends AndroidInjector<PointRewardHistoryActivity> {
  abstract class Builder extends AndroidInjector.Builder<PointRewardHistoryActivity> {}
}
