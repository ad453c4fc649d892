/*
 * Dagger Android injector for DashboardScreen; its abstract Builder, seeded with that instance,
 * builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.dashboard.DashboardScreen;

public interface OpenTradeDataSubcomponent extends AndroidInjector<DashboardScreen> {

    abstract class Builder extends AndroidInjector.Builder<DashboardScreen> {
    }
}
