/*
 * Dagger Android injector for EGTTransferOTCActivity; its abstract Builder, seeded with the
 * activity instance, builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.sample.activity.EGTTransferOTCActivity;

public interface EGTTransferOTCActivitySubcomponent extends AndroidInjector<EGTTransferOTCActivity> {
    abstract class Builder extends AndroidInjector.Builder<EGTTransferOTCActivity> {
    }
}
