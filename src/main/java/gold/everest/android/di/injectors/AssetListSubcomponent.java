/*
 * Dagger Android injector for AssetListFragment; its abstract Builder, seeded with the fragment,
 * builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.assetlist.AssetListFragment;

public interface AssetListSubcomponent extends AndroidInjector<AssetListFragment> {

    abstract class Builder extends AndroidInjector.Builder<AssetListFragment> {
    }
}
