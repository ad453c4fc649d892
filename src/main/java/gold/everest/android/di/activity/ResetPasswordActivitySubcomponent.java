/*
 * Declares the injector for ResetPasswordActivity; its nested Builder creates that injector from
 * an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.setting.ResetPasswordActivity;

public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
  abstract class Builder extends AndroidInjector.Builder<ResetPasswordActivity> {}
}
