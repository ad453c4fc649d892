/*
 * Dagger Android injector for ItemDetailActivity; the nested abstract Builder is seeded with the
 * activity and builds it.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.common.item_detail.ItemDetailActivity;

public interface ItemDetailActivitySubcomponent extends AndroidInjector<ItemDetailActivity> {

    abstract class Builder extends AndroidInjector.Builder<ItemDetailActivity> {
    }
}
