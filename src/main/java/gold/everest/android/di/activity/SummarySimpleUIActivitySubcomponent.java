/*
 * Dagger Android injector for SummarySimpleUIActivity; its abstract Builder, seeded with the
 * activity instance, builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.summary.SummarySimpleUIActivity;

public interface SummarySimpleUIActivitySubcomponent extends AndroidInjector<SummarySimpleUIActivity> {

    abstract class Builder extends AndroidInjector.Builder<SummarySimpleUIActivity> {
    }
}
