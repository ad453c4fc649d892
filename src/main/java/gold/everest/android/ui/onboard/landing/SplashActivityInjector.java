/*
 * Stores the given Goldfinger in the goldfinger field of an existing SplashActivity, overwriting
 * any earlier value.
 */
package gold.everest.android.ui.onboard.landing;

import co.infinum.goldfinger.Goldfinger;

public final class SplashActivityInjector {
  public static void injectBiometricHelper(SplashActivity instance,
      Goldfinger biometricHelper) {
    instance.goldfinger = biometricHelper;
  }
}
