package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.address.KycAddressFragment;

/**
 * Dagger subcomponent whose injection target is KycAddressFragment.
 */
public interface KycAddressFragmentSubcomponent extends AndroidInjector<KycAddressFragment> {
    abstract class Builder extends AndroidInjector.Builder<KycAddressFragment> {
    }
}
