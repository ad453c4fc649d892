/*
 * Dagger Android injector for GoldDetailFragment; the nested abstract Builder is seeded with the
 * fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.factory.app.GoldDetailFragment;

public interface GoldDetailFragmentSubcomponent extends AndroidInjector<GoldDetailFragment> {

    abstract class Builder extends AndroidInjector.Builder<GoldDetailFragment> {
    }
}
