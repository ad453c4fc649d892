package gold.everest.android.ui.setting.fragment;

import e.a.a.i_2;

public final class AccountSettingsFragmentInjector {
  /**
   * Direct field write, so the field must stay non-private.
   */
  public static void injectBiometricAuth(AccountSettingsFragment instance,
      i_2 biometricAuth) {
    instance.biometricAuth = biometricAuth;
  }
}
