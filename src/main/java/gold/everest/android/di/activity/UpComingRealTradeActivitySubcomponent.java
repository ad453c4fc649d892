/*
 * Dagger Android injector for UpComingRealTradeActivity; its abstract Builder, seeded with the
 * activity instance, builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.realtrade.UpComingRealTradeActivity;

public interface UpComingRealTradeActivitySubcomponent extends AndroidInjector<UpComingRealTradeActivity> {
    abstract class Builder extends AndroidInjector.Builder<UpComingRealTradeActivity> {

    }
}
