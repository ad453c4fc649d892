/*
 * Declares the injector for CancelRemainingOrderActivity; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.summary.CancelRemainingOrderActivity;

public interface CancelRemainingOrderActivitySubcomponent
    extends AndroidInjector<CancelRemainingOrderActivity> {
  abstract class Builder extends AndroidInjector.Builder<CancelRemainingOrderActivity> {}
}
