/*
 * Declares the injector for AssetInformationActivity; its nested Builder creates that injector
 * from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.assetlist.AssetInformationActivity;

public interface AssetInformationActivitySubcomponent
    extends AndroidInjector<AssetInformationActivity> {
  abstract class Builder extends AndroidInjector.Builder<AssetInformationActivity> {}
}
