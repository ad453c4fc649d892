/*
 * Sets the preferencesHelper field of an existing EnableBiometricActivity to the given UserCache;
 * a null instance throws NullPointerException.
 */
package gold.everest.android.ui.onboard;

import gold.everest.android.storage.UserCache;

public final class EnableBiometricActivityInjector {
  public static void injectPreferencesHelper(EnableBiometricActivity instance,
      UserCache preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
