package gold.everest.android.dialog

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import gold.everest.android.R
import gold.everest.android.base.BaseDialog2

/**
 * Bottom-anchored, full-width dialog. onSubmit gets the field text, or null when the holder or
 * field is null.
 */
class NicknameDialog(context: Context, val onSubmit: ((String?) -> Unit)?) :
    BaseDialog2(context) {

    override fun getLayoutRes() = R.layout.dialog_update_nickname

    override fun getWidthRatio() = 1f

    override fun getGravity() = Gravity.BOTTOM

    override fun createBinder() = object : f.h.a.d.a {
        override fun a(holder: f.h.a.c.b?) {
            val edtNickname = holder?.d<EditText>(R.id.edt_nickname)
            val btnNext = holder?.d<Button>(R.id.btn_next)

            edtNickname?.isFocusable = true
            edtNickname?.isFocusableInTouchMode = true

            btnNext?.setOnClickListener {
                // Nothing here dismisses the dialog after submitting.
                onSubmit?.invoke(edtNickname?.text?.toString())
            }
        }
    }
}
