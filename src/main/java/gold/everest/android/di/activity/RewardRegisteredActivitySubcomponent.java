/*
 * Declares the injector for RewardRegisteredActivity; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.onboard.RewardRegisteredActivity;

public interface RewardRegisteredActivitySubcomponent
    extends AndroidInjector<RewardRegisteredActivity> {
  abstract class Builder extends AndroidInjector.Builder<RewardRegisteredActivity> {}
}
