/*
 * Declares the injector for AddBankAccountActivity; its nested Builder creates that injector from
 * an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.funds.AddBankAccountActivity;

public interface AddBankAccountActivitySubcomponent extends AndroidInjector<AddBankAccountActivity> {
  abstract class Builder extends AndroidInjector.Builder<AddBankAccountActivity> {}
}
