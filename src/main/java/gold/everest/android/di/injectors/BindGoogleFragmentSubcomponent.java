/*
 * Dagger Android injector for BindGoogleFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.setting.fragment.BindGoogleFragment;

public interface BindGoogleFragmentSubcomponent extends AndroidInjector<BindGoogleFragment> {
    abstract class Builder extends AndroidInjector.Builder<BindGoogleFragment> {
    }
}
