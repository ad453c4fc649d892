/*
 * Dagger Android injector for WithDrawDirectBankConfirmActivity; its nested abstract Builder takes
 * the activity as seed and builds the injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.WithDrawDirectBankConfirmActivity;

public interface WithDrawDirectBankConfirmActivitySubcomponent extends AndroidInjector<WithDrawDirectBankConfirmActivity> {

    abstract class Builder extends AndroidInjector.Builder<WithDrawDirectBankConfirmActivity> {
    }
}
