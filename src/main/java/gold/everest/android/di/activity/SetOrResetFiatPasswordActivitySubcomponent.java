/*
 * Dagger Android injector for SetOrResetFiatPasswordActivity; its nested abstract Builder is
 * seeded with the activity and builds the injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.setting.SetOrResetFiatPasswordActivity;

public interface SetOrResetFiatPasswordActivitySubcomponent extends AndroidInjector<SetOrResetFiatPasswordActivity> {
    abstract class Builder extends AndroidInjector.Builder<SetOrResetFiatPasswordActivity> {
    }
}
