/*
 * Dagger Android injector for KycIncomeFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.address.KycIncomeFragment;

public interface KycIncomeFragmentSubcomponent extends AndroidInjector<KycIncomeFragment> {
    abstract class Builder extends AndroidInjector.Builder<KycIncomeFragment> {
    }
}
