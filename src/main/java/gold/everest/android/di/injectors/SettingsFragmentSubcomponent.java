/*
 * Dagger Android injector for TermsPoliciesFragment; the nested abstract Builder is seeded with
 * the fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.setting.fragment.TermsPoliciesFragment;

public interface SettingsFragmentSubcomponent extends AndroidInjector<TermsPoliciesFragment> {
    abstract class Builder extends AndroidInjector.Builder<TermsPoliciesFragment> {
    }
}
