/*
 * Dagger Android injector for OpenTradeSimpleUiFragment; its nested abstract Builder takes the
 * fragment as seed and builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.opentrade.buylimit.OpenTradeSimpleUiFragment;

public interface OpenTradeSimpleUiFragmentSubcomponent extends AndroidInjector<OpenTradeSimpleUiFragment> {

    abstract class Builder extends AndroidInjector.Builder<OpenTradeSimpleUiFragment> {
    }
}
