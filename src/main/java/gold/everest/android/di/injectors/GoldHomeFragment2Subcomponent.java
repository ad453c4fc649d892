/*
 * Dagger Android injector for GoldHomeFragment2; its abstract Builder takes the fragment as seed
 * and builds the injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.factory.app.GoldHomeFragment2;

public interface GoldHomeFragment2Subcomponent extends AndroidInjector<GoldHomeFragment2> {

    abstract class Builder extends AndroidInjector.Builder<GoldHomeFragment2> {
    }
}
