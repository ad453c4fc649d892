/*
 * Bottom-anchored, full-width dialog that reads a nickname from an EditText and passes it to
 * onSubmit when the next button is pressed; it neither dismisses itself nor checks the text.
 */
package gold.everest.android.dialog

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import gold.everest.android.R
import gold.everest.android.base.BaseDialog2

class NicknameDialog(context: Context, val onSubmit: ((String?) -> Unit)?) :
    BaseDialog2(context) {

    override fun layoutRes() = R.layout.dialog_update_nickname

    override fun widthRatio() = 1f

    override fun gravity() = Gravity.BOTTOM

    override fun bindViewListener() = object : com.timmy.tdialog.listener.OnBindViewListener {
        override fun bindView(holder: com.timmy.tdialog.base.BindViewHolder?) {
            val edtNickname = holder?.getView<EditText>(R.id.edt_nickname)
            val btnNext = holder?.getView<Button>(R.id.btn_next)

            edtNickname?.isFocusable = true
            edtNickname?.isFocusableInTouchMode = true

            btnNext?.setOnClickListener {
                // If the EditText is missing, the argument is null; empty input arrives as an
                // empty string.
                onSubmit?.invoke(edtNickname?.text?.toString())
            }
        }
    }
}
