/*
 * Dagger Android injector for SummaryFragment; its abstract Builder, seeded with the fragment,
 * builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.summary.SummaryFragment;

public interface SummaryFragmentSubcomponent extends AndroidInjector<SummaryFragment> {

    abstract class Builder extends AndroidInjector.Builder<SummaryFragment> {
    }
}
