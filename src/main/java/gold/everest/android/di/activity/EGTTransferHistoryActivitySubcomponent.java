/*
 * Dagger Android injector for EGTTransferHistoryActivity; its abstract Builder takes the activity
 * as seed and builds the injector for it.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.sample.activity.EGTTransferHistoryActivity;

public interface EGTTransferHistoryActivitySubcomponent extends AndroidInjector<EGTTransferHistoryActivity> {
    abstract class Builder extends AndroidInjector.Builder<EGTTransferHistoryActivity> {
    }
}
