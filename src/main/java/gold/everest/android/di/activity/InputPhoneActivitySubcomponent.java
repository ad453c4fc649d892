/*
 * Dagger Android injector for InputPhoneActivity; its abstract Builder takes the activity as seed
 * and builds the injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.onboard.InputPhoneActivity;

public interface InputPhoneActivitySubcomponent extends AndroidInjector<InputPhoneActivity> {
    abstract class Builder extends AndroidInjector.Builder<InputPhoneActivity> {
    }
}
