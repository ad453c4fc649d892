package gold.everest.android.dialog

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import gold.everest.android.R
import gold.everest.android.base.BaseDialog2

/**
 * 确认密码 弹窗
 */
class ConfirmPasswordDialog(context: Context, val onConfirm: (String, f.h.a.b) -> Unit) :
    BaseDialog2(context) {

    /**
     * Assigned only when the view is bound; reading them earlier throws.
     */
    private lateinit var btnNext: Button
    private lateinit var btnCancel: Button

    override fun layoutRes() = R.layout.dialog_confirm_password

    override fun gravity() = Gravity.BOTTOM

    override fun widthRatio() = 1f

    override fun bindViewListener() = object : f.h.a.d.a {
        override fun a(viewHolder: f.h.a.c.b) {
            btnCancel = viewHolder.d(R.id.btn_cancel)
            btnNext = viewHolder.d(R.id.btn_next)
            val edtPassword = viewHolder.d<EditText>(R.id.edt_password_signin)
            // Passes the raw password plus the dialog handle, so onConfirm can close it after
            // checking.
            btnNext.setOnClickListener {
                onConfirm(edtPassword.text.toString(), dialog())
            }
        }
    }
}
