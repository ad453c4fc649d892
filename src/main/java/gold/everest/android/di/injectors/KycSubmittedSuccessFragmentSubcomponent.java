/*
 * Dagger Android injector for KycSubmittedSuccessFragment; its abstract Builder, seeded with the
 * fragment instance, builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.KycSubmittedSuccessFragment;

public interface KycSubmittedSuccessFragmentSubcomponent extends AndroidInjector<KycSubmittedSuccessFragment> {
    abstract class Builder extends AndroidInjector.Builder<KycSubmittedSuccessFragment> {
    }
}
