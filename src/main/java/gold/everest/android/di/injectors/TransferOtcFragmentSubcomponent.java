/*
 * Dagger Android injector for TransferOtcFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.home2.TransferOtcFragment;

public interface TransferOtcFragmentSubcomponent extends AndroidInjector<TransferOtcFragment> {

    abstract class Builder extends AndroidInjector.Builder<TransferOtcFragment> {
    }
}
