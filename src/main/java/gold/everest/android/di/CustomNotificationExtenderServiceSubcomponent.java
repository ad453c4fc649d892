/*
 * Declares the injector for CustomNotificationExtenderService; its nested Builder creates that
 * injector from a service instance.
 */
package gold.everest.android.di;

import dagger.android.AndroidInjector;
import gold.everest.android.services.CustomNotificationExtenderService;

public interface CustomNotificationExtenderServiceSubcomponent
    extends AndroidInjector<CustomNotificationExtenderService> {
  abstract class Builder extends AndroidInjector.Builder<CustomNotificationExtenderService> {}
}
