/*
 * Dagger Android injector for EGTTransferFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.EGTTransferFragment;

public interface EGTTransferFragmentSubcomponent extends AndroidInjector<EGTTransferFragment> {
    abstract class Builder extends AndroidInjector.Builder<EGTTransferFragment> {
    }
}
