// Stands in for kotlinx.android.synthetic.main.activity_splash (kotlin-android-extensions): the views of layout activity_splash read by ui/onboard/landing/SplashActivity.kt.
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.Button
import gold.everest.android.R
import gold.everest.android.components.SelectorSpinner
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.spinner_language get() = SyntheticViews.find<SelectorSpinner>(this, R.id.spinner_language)
val Activity.btn_sign_in get() = SyntheticViews.find<Button>(this, R.id.btn_sign_in)
val Activity.btn_sign_up get() = SyntheticViews.find<Button>(this, R.id.btn_sign_up)
