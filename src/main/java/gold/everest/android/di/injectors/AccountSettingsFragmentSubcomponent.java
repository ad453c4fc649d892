/*
 * Dagger Android injector for AccountSettingsFragment; its abstract Builder, seeded with the
 * fragment instance, builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.setting.fragment.AccountSettingsFragment;

public interface AccountSettingsFragmentSubcomponent extends AndroidInjector<AccountSettingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountSettingsFragment> {
    }
}
