/*
 * Dagger Android injector for BindPhoneFragment; its abstract Builder takes the fragment as seed
 * and builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.setting.fragment.BindPhoneFragment;

public interface BindPhoneFragmentSubcomponent extends AndroidInjector<BindPhoneFragment> {
    abstract class Builder extends AndroidInjector.Builder<BindPhoneFragment> {
    }
}
