package gold.everest.android.base

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Base of the app's alert dialogs: a subclass gives the [builder] (usually set up with its
 * [dialogView]); [build] makes the dialog, [show] builds and shows it.
 */
abstract class BaseDialog {

    abstract val builder: AlertDialog.Builder

    /** The custom content set on [builder], if any. */
    open val dialogView: View? get() = null

    /** Whether Back and a touch outside close the dialog. */
    open fun cancelable(): Boolean = false

    private var alertDialog: AlertDialog? = null

    /** The dialog last built, or null before [build]. */
    fun dialog(): AlertDialog? = alertDialog

    fun getDialog(): AlertDialog? = alertDialog

    fun build(): AlertDialog {
        val dialog = builder.setCancelable(cancelable()).create()
        alertDialog = dialog
        return dialog
    }

    fun show(): AlertDialog = build().also { it.show() }
}
