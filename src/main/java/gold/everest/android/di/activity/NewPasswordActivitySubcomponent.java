/*
 * Declares the injector for NewPasswordActivity; its nested Builder creates that injector from an
 * activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.onboard.forgotpassword.NewPasswordActivity;

public interface NewPasswordActivitySubcomponent extends AndroidInjector<NewPasswordActivity> {
  abstract class Builder extends AndroidInjector.Builder<NewPasswordActivity> {}
}
