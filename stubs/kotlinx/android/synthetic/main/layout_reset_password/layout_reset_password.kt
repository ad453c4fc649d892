// Stands in for kotlinx.android.synthetic.main.layout_reset_password (kotlin-android-extensions): the views of layout layout_reset_password read by ui/setting/ResetPasswordActivity.kt.
package kotlinx.android.synthetic.main.layout_reset_password

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.tv_title get() = SyntheticViews.find<TextView>(this, R.id.tv_title)
val Activity.btn_submit get() = SyntheticViews.find<Button>(this, R.id.btn_submit)
val Activity.edt_old_password get() = SyntheticViews.find<EditText>(this, R.id.edt_old_password)
val Activity.edt_new_password get() = SyntheticViews.find<EditText>(this, R.id.edt_new_password)
val Activity.edt_confirm_password get() = SyntheticViews.find<EditText>(this, R.id.edt_confirm_password)
