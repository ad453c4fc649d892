/*
 * Declares the injector for OnBoardActivity; its nested Builder creates that injector from an
 * activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.onboard.OnBoardActivity;

public interface OnBoardActivitySubcomponent extends AndroidInjector<OnBoardActivity> {
  abstract class Builder extends AndroidInjector.Builder<OnBoardActivity> {}
}
