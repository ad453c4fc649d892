/*
 * Dagger Android injector for ImageViewerActivity; the nested abstract Builder is seeded with the
 * activity and builds it.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.assetlist.ImageViewerActivity;

public interface ImageViewerActivitySubcomponent extends AndroidInjector<ImageViewerActivity> {
    abstract class Builder extends AndroidInjector.Builder<ImageViewerActivity> {
    }
}
