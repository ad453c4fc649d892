/*
 * Declares the injector for ActivityConfirmRedemption; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.rewards.ActivityConfirmRedemption;

public interface ActivityConfirmRedemptionSubcomponent
    extends AndroidInjector<ActivityConfirmRedemption> {
  abstract class Builder extends AndroidInjector.Builder<ActivityConfirmRedemption> {}
}
