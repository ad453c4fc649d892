/*
 * Writes the given Goldfinger into the goldfinger field of an existing AccountSettingsFragment,
 * replacing any earlier value.
 */
package gold.everest.android.ui.setting.fragment;

import co.infinum.goldfinger.Goldfinger;

public final class AccountSettingsFragmentInjector {
  public static void injectBiometricAuth(AccountSettingsFragment instance,
      Goldfinger biometricAuth) {
    instance.goldfinger = biometricAuth;
  }
}
