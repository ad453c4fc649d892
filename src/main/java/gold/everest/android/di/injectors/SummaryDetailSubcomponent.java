/*
 * Dagger Android injector for SummaryFragment2; its abstract Builder, seeded with the fragment,
 * builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.summary.SummaryFragment2;

public interface SummaryDetailSubcomponent extends AndroidInjector<SummaryFragment2> {

    abstract class Builder extends AndroidInjector.Builder<SummaryFragment2> {
    }
}
