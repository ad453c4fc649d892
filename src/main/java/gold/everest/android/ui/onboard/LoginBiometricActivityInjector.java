package gold.everest.android.ui.onboard;

import e.a.a.i_2;

public final class LoginBiometricActivityInjector {
  /**
   * Assigns the field directly, so it cannot be private.
   */
  public static void injectGoldFinger(LoginBiometricActivity instance, i_2 goldFinger) {
    instance.goldFinger = goldFinger;
  }
}
