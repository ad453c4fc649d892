/*
 * Dagger Android injector for VerificationActivity; the nested abstract Builder takes the activity
 * as seed and builds the injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.onboard.forgotpassword.VerificationActivity;

public interface VerificationActivitySubcomponent extends AndroidInjector<VerificationActivity> {
    abstract class Builder extends AndroidInjector.Builder<VerificationActivity> {
    }
}
