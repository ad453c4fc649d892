/*
 * Assigns a Goldfinger object to the goldFinger field of an existing LoginBiometricActivity.
 */
package gold.everest.android.ui.onboard;

import co.infinum.goldfinger.Goldfinger;

public final class LoginBiometricActivityInjector {
  public static void injectGoldFinger(LoginBiometricActivity instance, Goldfinger goldFinger) {
    instance.goldFinger = goldFinger;
  }
}
