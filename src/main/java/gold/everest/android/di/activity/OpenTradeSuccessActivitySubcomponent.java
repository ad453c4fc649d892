/*
 * Declares the injector for OpenTradeSuccessActivity; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.opentrade.OpenTradeSuccessActivity;

public interface OpenTradeSuccessActivitySubcomponent
    extends AndroidInjector<OpenTradeSuccessActivity> {
  abstract class Builder extends AndroidInjector.Builder<OpenTradeSuccessActivity> {}
}
