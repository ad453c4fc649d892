/*
 * Dagger Android injector for HomeListFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.factory.home2.HomeListFragment;

public interface HomeListFragmentSubcomponent extends AndroidInjector<HomeListFragment> {

    abstract class Builder extends AndroidInjector.Builder<HomeListFragment> {
    }
}
