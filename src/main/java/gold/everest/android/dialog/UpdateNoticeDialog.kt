package gold.everest.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import gold.everest.android.R
import gold.everest.android.base.BaseDialog
import gold.everest.android.role.AppVersion

@SuppressLint("InflateParams")
class UpdateNoticeDialog(
    context: Context,
    model: AppVersion,
    var forced: Boolean = false
) : BaseDialog() {

    private lateinit var firstButton: AppCompatButton
    private lateinit var secondButton: AppCompatButton

    override val dialogView by lazy {
        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_new_update_notice, null)
        firstButton = view.findViewById(R.id.first_button)
        secondButton = view.findViewById(R.id.second_button)
        // The server flag wins over the constructor value: forceUpdate == 1 means forced, anything
        // else is optional.
        forced = model.forceUpdate == 1

        // A forced update hides the skip button, leaving only the download action.
        secondButton.isVisible = !forced
        firstButton.setOnClickListener {
            try {
                // Opens downloadUrl in any app handling ACTION_VIEW. A failure, such as no
                // handler, is only printed and the dialog stays open.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(model.downloadUrl))
                ContextCompat.startActivity(context, intent, Bundle())

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        secondButton.setOnClickListener {
            // The skipped build number is stored under a key named like its preferences file;
            // apply() writes asynchronously.
            val sp = context.getSharedPreferences("isbuildForceUpdateSkipNumber", Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putInt("isbuildForceUpdateSkipNumber", model.buildNumber).apply()

            dismissDialog()
        }

        view
    }

    override val builder = AlertDialog.Builder(context).setView(dialogView)

    override fun cancelable() = true

    // 调用父类
    fun dismissDialog() {
        // Does nothing if the dialog was never created.
        dialog()?.dismiss()
    }

}
