/*
 * Declares the injector for ActivityRedeemSuccess; its nested Builder creates that injector from
 * an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.rewards.ActivityRedeemSuccess;

public interface ActivityRedeemSuccessSubcomponent
    extends AndroidInjector<ActivityRedeemSuccess> {
  abstract class Builder extends AndroidInjector.Builder<ActivityRedeemSuccess> {}
}
