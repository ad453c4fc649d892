/*
 * Declares the injector for DepositDirectBankActivity; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.funds.DepositDirectBankActivity;

public interface DepositDirectBankActivitySubcomponent
    extends AndroidInjector<DepositDirectBankActivity> {
  abstract class Builder extends AndroidInjector.Builder<DepositDirectBankActivity> {}
}
