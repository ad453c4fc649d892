/*
 * Bottom-aligned password prompt whose bindView stores the buttons and wires them. Cancel runs the
 * optional onSuccess hook and then dismisses. Next hands the typed password and the dialog
 * fragment to onConfirm, which then chooses whether to close the dialog.
 */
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
class ConfirmPasswordDialog(context: Context, val onConfirm: (String, com.timmy.tdialog.TDialog) -> Unit) :
    BaseDialog2(context) {

    /**
     * Set only in bindView; touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var btnNext: Button
    private lateinit var btnCancel: Button
    private var onSuccess: (() -> Unit)? = null

    /** Runs when the dialog is cancelled, before it closes. */
    fun setOnSuccess(callback: () -> Unit) {
        onSuccess = callback
    }

    override fun layoutRes() = R.layout.dialog_confirm_password

    override fun gravity() = Gravity.BOTTOM

    override fun widthRatio() = 1f

    override fun bindViewListener() = object : com.timmy.tdialog.listener.OnBindViewListener {
        override fun bindView(viewHolder: com.timmy.tdialog.base.BindViewHolder) {
            btnCancel = viewHolder.getView(R.id.btn_cancel)
            btnNext = viewHolder.getView(R.id.btn_next)
            val edtPassword = viewHolder.getView<EditText>(R.id.edt_password_signin)
            btnCancel.setOnClickListener {
                onSuccess?.invoke()
                getDialogFragment()?.dismiss()
            }
            btnNext.setOnClickListener {
                // The !! throws NullPointerException if Next is tapped while there is no dialog
                // fragment; the password may be empty.
                onConfirm(edtPassword.text.toString(), getDialogFragment()!!)
            }
        }
    }
}
