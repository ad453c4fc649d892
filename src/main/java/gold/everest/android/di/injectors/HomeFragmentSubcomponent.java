/*
 * Dagger Android injector for MenuFragment; its abstract Builder, seeded with the fragment, builds
 * that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.home.MenuFragment;

public interface HomeFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    abstract class Builder extends AndroidInjector.Builder<MenuFragment> {
    }
}
