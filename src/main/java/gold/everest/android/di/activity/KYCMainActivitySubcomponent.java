/*
 * Dagger Android injector for KYCMainActivity; its abstract Builder, seeded with the activity,
 * builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.kyc.KYCMainActivity;

public interface KYCMainActivitySubcomponent extends AndroidInjector<KYCMainActivity> {
    abstract class Builder extends AndroidInjector.Builder<KYCMainActivity> {
    }
}
