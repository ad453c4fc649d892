/*
 * Declares the injector for OpenTradeTabActivity; its nested Builder creates that injector from an
 * activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.opentrade.OpenTradeTabActivity;

public interface OpenTradeTabActivitySubcomponent
    extends AndroidInjector<OpenTradeTabActivity> {
  abstract class Builder extends AndroidInjector.Builder<OpenTradeTabActivity> {}
}
