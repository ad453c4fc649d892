/*
 * Its nested abstract Builder takes a ProofAddressFragment instance as seed and builds the
 * injector that fills the fragment's injected members.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.address.ProofAddressFragment;

/**
 * Dagger subcomponent whose injection target is ProofAddressFragment.
 */
public interface KycAddressFragmentSubcomponent extends AndroidInjector<ProofAddressFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProofAddressFragment> {
    }
}
