/*
 * Declares the injector for BindGGAuthActivity; its nested Builder creates it from an activity
 * instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.setting.BindGGAuthActivity;

public interface BindGGAuthActivitySubcomponent extends AndroidInjector<BindGGAuthActivity> {
  abstract class Builder extends AndroidInjector.Builder<BindGGAuthActivity> {}
}
