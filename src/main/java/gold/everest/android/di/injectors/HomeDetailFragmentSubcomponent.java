/*
 * Dagger Android injector for HomeDetailFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.factory.home2.HomeDetailFragment;

public interface HomeDetailFragmentSubcomponent extends AndroidInjector<HomeDetailFragment> {

    abstract class Builder extends AndroidInjector.Builder<HomeDetailFragment> {
    }
}
