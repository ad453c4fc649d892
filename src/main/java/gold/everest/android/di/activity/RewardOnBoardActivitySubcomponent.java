/*
 * Declares the injector for RewardOnBoardActivity; its nested Builder creates that injector from
 * an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.onboard.RewardOnBoardActivity;

public interface RewardOnBoardActivitySubcomponent extends AndroidInjector<RewardOnBoardActivity> {
  abstract class Builder extends AndroidInjector.Builder<RewardOnBoardActivity> {}
}
