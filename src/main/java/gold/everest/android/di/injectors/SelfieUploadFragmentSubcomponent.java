/*
 * Dagger Android injector for SelfieUploadFragment; its abstract Builder takes the fragment as
 * seed and builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.address.SelfieUploadFragment;

public interface SelfieUploadFragmentSubcomponent extends AndroidInjector<SelfieUploadFragment> {
    abstract class Builder extends AndroidInjector.Builder<SelfieUploadFragment> {
    }
}
