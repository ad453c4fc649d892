/*
 * Dagger Android injector for HomeActivity; its abstract Builder, seeded with the activity, builds
 * that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.home.HomeActivity;

public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
    }
}
