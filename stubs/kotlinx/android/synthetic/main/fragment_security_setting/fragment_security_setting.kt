// Stands in for kotlinx.android.synthetic.main.fragment_security_setting (kotlin-android-extensions): the views of layout fragment_security_setting read by ui/setting/fragment/SecuritySettingFragment.kt.
package kotlinx.android.synthetic.main.fragment_security_setting

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import gold.everest.android.R
import gold.everest.android.components.PwdSettingView
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on a Fragment (its view; null before onCreateView and after onDestroyView); like the plugin's, the type is a platform type.
val Fragment.switch_fingerprint_pwd get() = SyntheticViews.find<SwitchCompat>(this, R.id.switch_fingerprint_pwd)
val Fragment.switch_gesture_pwd get() = SyntheticViews.find<SwitchCompat>(this, R.id.switch_gesture_pwd)
val Fragment.fiat_password get() = SyntheticViews.find<PwdSettingView>(this, R.id.fiat_password)
val Fragment.fingerprint_setting get() = SyntheticViews.find<View>(this, R.id.fingerprint_setting)
val Fragment.login_password get() = SyntheticViews.find<PwdSettingView>(this, R.id.login_password)
val Fragment.bind_google_authenticator get() = SyntheticViews.find<PwdSettingView>(this, R.id.bind_google_authenticator)
