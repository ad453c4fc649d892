/*
 * Dagger Android injector for DueDiligenceFragment; its abstract Builder, seeded with the
 * fragment, builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.DueDiligenceFragment;

public interface KycMainSubcomponent extends AndroidInjector<DueDiligenceFragment> {

    abstract class Builder extends AndroidInjector.Builder<DueDiligenceFragment> {
    }
}
