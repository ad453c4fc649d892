/*
 * Dagger Android injector for SampleActivity; its abstract Builder, seeded with the activity,
 * builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.sample.activity.SampleActivity;

public interface SampleActivitySubcomponent extends AndroidInjector<SampleActivity> {
    abstract class Builder extends AndroidInjector.Builder<SampleActivity> {
    }
}
