/*
 * Dagger Android injector for IntroOnBoardActivity; its abstract Builder, seeded with the activity
 * instance, builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.onboard.intro_onboard.IntroOnBoardActivity;

public interface IntroOnBoardActivitySubcomponent extends AndroidInjector<IntroOnBoardActivity> {
    abstract class Builder extends AndroidInjector.Builder<IntroOnBoardActivity> {
    }
}
