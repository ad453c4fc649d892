/*
 * Dagger Android injector for TopProfitListFragment; the nested abstract Builder is seeded with
 * the fragment and builds it.
 */
package gold.everest.android.di.injectors;

import dagger.android.AndroidInjector;

import gold.everest.android.factory.auth.TopProfitListFragment;

public interface TopProfitListFragmentSubcomponent extends AndroidInjector<TopProfitListFragment> {
    abstract class Builder extends AndroidInjector.Builder<TopProfitListFragment> {
    }
}
