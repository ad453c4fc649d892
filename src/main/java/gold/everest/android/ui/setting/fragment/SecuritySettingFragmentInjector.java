package gold.everest.android.ui.setting.fragment;

import e.a.a.i_2;

public final class SecuritySettingFragmentInjector {
  /**
   * Overwrites the fragment's field, and a null argument is stored unchanged.
   */
  public static void injectFingerprintHelper(SecuritySettingFragment instance,
      i_2 fingerprintHelper) {
    instance.fingerprintHelper = fingerprintHelper;
  }
}
