/*
 * Dagger Android injector for ForgotPasswordActivity; the nested abstract Builder takes the
 * activity as seed and builds the injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.onboard.forgotpassword.ForgotPasswordActivity;

public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordActivity> {
    }
}
