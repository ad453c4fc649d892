/*
 * Dagger Android injector for SummaryActivity; its abstract Builder, seeded with the activity,
 * builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.summary.SummaryActivity;

public interface SummaryActivitySubcomponent extends AndroidInjector<SummaryActivity> {

    abstract class Builder extends AndroidInjector.Builder<SummaryActivity> {
    }
}
