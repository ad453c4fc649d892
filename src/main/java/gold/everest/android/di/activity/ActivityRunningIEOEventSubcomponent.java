/*
 * Declares the injector for ActivityRunningIEOEvent; its nested Builder creates that injector from
 * an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.rewards.ActivityRunningIEOEvent;

public interface ActivityRunningIEOEventSubcomponent extends AndroidInjector<ActivityRunningIEOEvent> {
  abstract class Builder extends AndroidInjector.Builder<ActivityRunningIEOEvent> {}
}
