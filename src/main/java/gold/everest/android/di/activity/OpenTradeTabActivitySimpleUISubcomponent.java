/*
 * Declares the injector for OpenTradeTabActivitySimpleUI; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.opentrade.OpenTradeTabActivitySimpleUI;

public interface OpenTradeTabActivitySimpleUISubcomponent
    extends AndroidInjector<OpenTradeTabActivitySimpleUI> {
  abstract class Builder extends AndroidInjector.Builder<OpenTradeTabActivitySimpleUI> {}
}
