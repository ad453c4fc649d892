/*
 * Dagger Android injector for GoogleVerificationActivity; its nested abstract Builder is seeded
 * with the activity and builds the injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.onboard.GoogleVerificationActivity;

public interface GoogleVerificationActivitySubcomponent extends AndroidInjector<GoogleVerificationActivity> {
    abstract class Builder extends AndroidInjector.Builder<GoogleVerificationActivity> {
    }
}
