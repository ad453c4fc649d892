/*
 * Dagger Android injector for WithDrawDirectBankActivity; its abstract Builder, seeded with the
 * activity instance, builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.WithDrawDirectBankActivity;

public interface WithDrawDirectBankActivitySubcomponent extends AndroidInjector<WithDrawDirectBankActivity> {

    abstract class Builder extends AndroidInjector.Builder<WithDrawDirectBankActivity> {
    }
}
