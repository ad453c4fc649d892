/*
 * Dagger Android injector for OfficialIdFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.address.OfficialIdFragment;

public interface OfficialIdFragmentSubcomponent extends AndroidInjector<OfficialIdFragment> {
    abstract class Builder extends AndroidInjector.Builder<OfficialIdFragment> {
    }
}
