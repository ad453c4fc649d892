/*
 * Bottom-aligned nickname dialog whose Next button passes the entered text to onNicknameChanged.
 * The dialog does not close itself, so the callback decides what happens next.
 */
package gold.everest.android.dialog

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import gold.everest.android.R
import gold.everest.android.base.BaseDialog2

/**
 * 修改昵称 弹窗
 */
class ChangeNicknameDialog(context: Context, val onNicknameChanged: ((String?) -> Unit)?) :
    BaseDialog2(context) {

    override fun layoutRes() = R.layout.dialog_change_nickname

    override fun gravity() = Gravity.BOTTOM

    override fun widthRatio() = 1f

    override fun bindViewListener() = object : com.timmy.tdialog.listener.OnBindViewListener {
        override fun bindView(viewHolder: com.timmy.tdialog.base.BindViewHolder?) {
            // Views are read with null-safe calls: a null holder leaves the button unwired, and a
            // null field or text reaches the callback as null.
            val edtNickname = viewHolder?.getView<EditText>(R.id.edt_nickname)
            val btnNext = viewHolder?.getView<Button>(R.id.btn_next)
            edtNickname?.isFocusable = true
            edtNickname?.isFocusableInTouchMode = true

            btnNext?.setOnClickListener {
                onNicknameChanged?.invoke(edtNickname?.text?.toString())
            }
        }
    }
}
