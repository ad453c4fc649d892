/*
 * Dagger Android injector for GesturesPasswordActivity; its abstract Builder, seeded with the
 * activity instance, builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.setting.GesturesPasswordActivity;

public interface GesturesPasswordActivitySubcomponent extends AndroidInjector<GesturesPasswordActivity> {
    abstract class Builder extends AndroidInjector.Builder<GesturesPasswordActivity> {
    }
}
