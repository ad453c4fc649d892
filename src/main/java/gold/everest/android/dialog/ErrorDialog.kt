/*
 * Builds an alert dialog with the error title and the given message. Its OK button runs a
 * replaceable action and then dismisses the dialog.
 */
package gold.everest.android.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import gold.everest.android.R
import gold.everest.android.base.BaseDialog

class ErrorDialog(context: Context, message: String?) : BaseDialog() {

    private var okAction: (() -> Unit)? = DefaultOkAction

    private val alertBuilder = AlertDialog.Builder(context).apply {
        setMessage(message)
        setTitle(context.getString(R.string.error_title))

        // The stored action is read when the button is clicked, so setOkAction still works after
        // the builder is made. A null action just dismisses.
        this.setPositiveButton(R.string.ok) { _, _ ->
            this@ErrorDialog.okAction?.invoke()
            dismissDialog()
        }
    }

    override val builder: AlertDialog.Builder get() = alertBuilder

    fun dismissDialog() {
        getDialog()?.dismiss()
    }

    fun setOkAction(action: (() -> Unit)?) {
        okAction = action
    }

    private object DefaultOkAction: () -> Unit {
        override operator fun invoke() { doNothing() }

        private fun doNothing() { }
    }
}
