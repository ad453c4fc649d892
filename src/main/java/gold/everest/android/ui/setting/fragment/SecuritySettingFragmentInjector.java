/*
 * Assigns the supplied Goldfinger to the goldfinger field of an existing SecuritySettingFragment;
 * a null instance throws NullPointerException.
 */
package gold.everest.android.ui.setting.fragment;

import co.infinum.goldfinger.Goldfinger;

public final class SecuritySettingFragmentInjector {
  public static void injectFingerprintHelper(SecuritySettingFragment instance,
      Goldfinger fingerprintHelper) {
    instance.goldfinger = fingerprintHelper;
  }
}
