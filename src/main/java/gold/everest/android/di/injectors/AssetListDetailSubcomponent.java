/*
 * Dagger Android injector for VendorFragment; its abstract Builder, seeded with the fragment,
 * builds that injector.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.assetlist.event.VendorFragment;

public interface AssetListDetailSubcomponent extends AndroidInjector<VendorFragment> {
    abstract class Builder extends AndroidInjector.Builder<VendorFragment> {
    }
}
