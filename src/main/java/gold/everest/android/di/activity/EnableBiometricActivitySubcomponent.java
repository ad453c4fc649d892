/*
 * Dagger Android injector for EnableBiometricActivity; its abstract Builder, seeded with the
 * activity instance, builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.onboard.EnableBiometricActivity;

public interface EnableBiometricActivitySubcomponent extends AndroidInjector<EnableBiometricActivity> {
    abstract class Builder extends AndroidInjector.Builder<EnableBiometricActivity> {
    }
}
