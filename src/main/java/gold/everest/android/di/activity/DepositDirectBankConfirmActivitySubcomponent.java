/*
 * Declares the injector for DepositDirectBankConfirmActivity; its nested Builder creates that
 * injector from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.funds.DepositDirectBankConfirmActivity;

public interface DepositDirectBankConfirmActivitySubcomponent
    extends AndroidInjector<DepositDirectBankConfirmActivity> {
  abstract class Builder extends AndroidInjector.Builder<DepositDirectBankConfirmActivity> {}
}
