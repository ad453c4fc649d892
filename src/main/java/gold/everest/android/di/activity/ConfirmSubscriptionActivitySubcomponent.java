/*
 * Declares the injector for ConfirmSubscriptionActivity; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.rewards.ConfirmSubscriptionActivity;

public interface ConfirmSubscriptionActivitySubcomponent
    extends AndroidInjector<ConfirmSubscriptionActivity> {
  abstract class Builder extends AndroidInjector.Builder<ConfirmSubscriptionActivity> {}
}
