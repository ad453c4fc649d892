/*
 * Dagger Android injector for WebviewActivity; its abstract Builder, seeded with the activity,
 * builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.setting.WebviewActivity;

public interface WebviewActivitySubcomponent extends AndroidInjector<WebviewActivity> {

    abstract class Builder extends AndroidInjector.Builder<WebviewActivity> {
    }
}
