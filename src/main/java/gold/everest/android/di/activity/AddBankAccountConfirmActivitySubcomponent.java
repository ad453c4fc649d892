/*
 * Declares the injector for AddBankAccountConfirmActivity; its nested Builder creates that
 * injector from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.funds.AddBankAccountConfirmActivity;

public interface AddBankAccountConfirmActivitySubcomponent extends AndroidInjector<AddBankAccountConfirmActivity> {
  abstract class Builder extends AndroidInjector.Builder<AddBankAccountConfirmActivity> {}
}
