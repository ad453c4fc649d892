/*
 * Dagger Android injector for DueDiligenceActivity; the nested abstract Builder is seeded with the
 * activity and builds it.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.DueDiligenceActivity;

public interface DueDiligenceActivitySubcomponent extends AndroidInjector<DueDiligenceActivity> {
    abstract class Builder extends AndroidInjector.Builder<DueDiligenceActivity> {
    }
}
