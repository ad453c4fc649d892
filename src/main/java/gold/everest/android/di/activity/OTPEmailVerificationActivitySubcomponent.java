/*
 * Declares the injector for OTPEmailVerificationActivity; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.onboard.OTPEmailVerificationActivity;

public interface OTPEmailVerificationActivitySubcomponent
    extends AndroidInjector<OTPEmailVerificationActivity> {
  abstract class Builder extends AndroidInjector.Builder<OTPEmailVerificationActivity> {}
}
