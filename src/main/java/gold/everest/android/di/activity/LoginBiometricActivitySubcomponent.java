/*
 * Declares the injector for LoginBiometricActivity; its nested Builder creates that injector from
 * an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.onboard.LoginBiometricActivity;

public interface LoginBiometricActivitySubcomponent extends AndroidInjector<LoginBiometricActivity> {
  abstract class Builder extends AndroidInjector.Builder<LoginBiometricActivity> {}
}
