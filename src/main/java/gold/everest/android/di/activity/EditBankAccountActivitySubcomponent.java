/*
 * Dagger Android injector for EditBankAccountActivity; the nested abstract Builder is seeded with
 * the activity and builds the injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.EditBankAccountActivity;

public interface EditBankAccountActivitySubcomponent extends AndroidInjector<EditBankAccountActivity> {
    abstract class Builder extends AndroidInjector.Builder<EditBankAccountActivity> {
    }
}
