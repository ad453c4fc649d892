/*
 * Declares the injector for OTPVerificationActivity; its nested Builder creates that injector from
 * an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.onboard.OTPVerificationActivity;

public interface OTPVerificationActivitySubcomponent extends AndroidInjector<OTPVerificationActivity> {
  abstract class Builder extends AndroidInjector.Builder<OTPVerificationActivity> {}
}
