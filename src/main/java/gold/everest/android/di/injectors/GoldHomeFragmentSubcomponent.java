/*
 * Dagger Android injector for GoldHomeFragment; its abstract Builder, seeded with the fragment,
 * builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.factory.app.GoldHomeFragment;

public interface GoldHomeFragmentSubcomponent extends AndroidInjector<GoldHomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<GoldHomeFragment> {
    }
}
