package gold.everest.android.ui.onboard.landing;

import e.a.a.i_2;

public final class SplashActivityInjector {
  /**
   * Plain field assignment that overwrites whatever the activity already held.
   */
  public static void injectBiometricHelper(SplashActivity instance,
      i_2 biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }
}
