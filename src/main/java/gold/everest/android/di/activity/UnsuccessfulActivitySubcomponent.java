/*
 * Dagger Android injector for UnsuccessfulActivity; the nested abstract Builder is seeded with the
 * activity and builds it.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.common.UnsuccessfulActivity;

public interface UnsuccessfulActivitySubcomponent extends AndroidInjector<UnsuccessfulActivity> {

    abstract class Builder extends AndroidInjector.Builder<UnsuccessfulActivity> {
    }
}
