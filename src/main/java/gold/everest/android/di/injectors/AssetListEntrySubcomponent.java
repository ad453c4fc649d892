/*
 * Dagger Android injector for AssetListEventFragment; the nested abstract Builder is seeded with
 * the fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.assetlist.event.AssetListEventFragment;

public interface AssetListEntrySubcomponent extends AndroidInjector<AssetListEventFragment> {
    abstract class Builder extends AndroidInjector.Builder<AssetListEventFragment> {
    }
}
