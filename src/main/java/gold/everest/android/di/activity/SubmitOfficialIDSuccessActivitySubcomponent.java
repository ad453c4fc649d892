/*
 * Dagger Android injector for SubmitOfficialIDSuccessActivity; its nested abstract Builder takes
 * the activity as seed and builds the injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.SubmitOfficialIDSuccessActivity;

public interface SubmitOfficialIDSuccessActivitySubcomponent extends AndroidInjector<SubmitOfficialIDSuccessActivity> {
    abstract class Builder extends AndroidInjector.Builder<SubmitOfficialIDSuccessActivity> {
    }
}
