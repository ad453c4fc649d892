/*
 * Dagger Android injector for HomeOverviewFragment; its abstract Builder takes the fragment as
 * seed and builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.factory.home2.HomeOverviewFragment;

public interface HomeOverviewFragmentSubcomponent extends AndroidInjector<HomeOverviewFragment> {

    abstract class Builder extends AndroidInjector.Builder<HomeOverviewFragment> {
    }
}
