/*
 * Inflates a notice view with a success or failure icon and title, a formatted message and two
 * buttons labelled by the caller, the first of which can be hidden. Building alertBuilder during
 * construction forces the lazy view, which also fills the lateinit buttons. The click setters can
 * only be used because that happens first. Each button runs its action, if there is one, and then
 * dismisses the dialog.
 */
package gold.everest.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import gold.everest.android.R
import gold.everest.android.base.BaseDialog
import gold.everest.android.util.format.ActivityLauncher

@SuppressLint("InflateParams")
class OpenTradeNoticeDialog(
    context: Context,
    success: Boolean,
    message: String,
    titleFirstButton: String,
    titleSecondButton: String,
    hideFirstButton: Boolean
) : BaseDialog(
) {

    /**
     * Assigned only inside the dialogView initializer, so reading them before that view is built
     * throws.
     */
    private lateinit var firstButton: AppCompatButton
    private lateinit var secondButton: AppCompatButton

    override val dialogView: View by lazy {

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_open_trade_notice, null)

        val tvMessage = view.findViewById<AppCompatTextView>(R.id.dialog_msg)

        val tvTitle = view.findViewById<AppCompatTextView>(R.id.dialog_title)

        val dialogIcon = view.findViewById<AppCompatImageView>(R.id.dialog_icon)

        val groupFirstBtn = view.findViewById<Group>(R.id.group_first_button)

        firstButton = view.findViewById(R.id.first_button)
        secondButton = view.findViewById(R.id.second_button)

        // The Group sets visibility on every view it references, so all of them are hidden
        // together, not just the button.
        groupFirstBtn.visibility = if (hideFirstButton) View.GONE else View.VISIBLE

        tvMessage.text =
            ActivityLauncher.formatText(message, tvMessage)

        dialogIcon.setImageResource(if (success) R.drawable.ic_dialog_success else R.drawable.ic_dialog_failed)

        // On failure the title uses the same error string that ErrorDialog shows as its title.
        tvTitle.text =
            if (success) context.getString(R.string.success_msg) else context.getString(R.string.error_title)

        firstButton.text = titleFirstButton
        secondButton.text = titleSecondButton


        view
    }

    /**
     * Replaces any earlier listener on the button. With a null action, a click only dismisses.
     */
    fun setFirstClickListener(action: (() -> Unit)?) {
        firstButton.attachFirstClickListener(action)
    }

    fun setSecondClickListener(action: (() -> Unit)?) {
        secondButton.attachSecondClickListener(action)
    }

    // Setting the view here inflates the lazy dialog view during construction.
    private val alertBuilder = AlertDialog.Builder(context).apply {
        setView(dialogView)
    }

    override val builder: AlertDialog.Builder get() = alertBuilder

    override fun cancelable(): Boolean = true

    fun dismissDialog() {
        getDialog()?.dismiss()
    }

    private fun View.attachFirstClickListener(action: (() -> Unit)?) {
        this.setOnClickListener {
            action?.invoke()
            dismissDialog()
        }
    }

    /**
     * Works the same as the first-button version: both close the dialog after running the action.
     */
    private fun View.attachSecondClickListener(action: (() -> Unit)?) {
        this.setOnClickListener {
            action?.invoke()
            dismissDialog()

        }
    }

}
