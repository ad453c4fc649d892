package gold.everest.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import gold.everest.android.EverestGoldApplication
import gold.everest.android.components.RightButtonEditText

/**
 * Copies text to the system clipboard and pastes it into input fields (e.g. a Google
 * Authenticator code). Pasting an empty clipboard leaves the field as it is.
 */
object ClipboardUtil {
    private val clipboard: ClipboardManager
        get() = EverestGoldApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun copyText(text: String) {
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** Copies what the view shows. */
    fun copyText(view: TextView) {
        copyText(view.text.toString())
    }

    fun paste(field: EditText) {
        clipText()?.let {
            field.setText(it)
            field.setSelection(it.length)
        }
    }

    fun paste(field: RightButtonEditText) {
        clipText()?.let { field.setText(it) }
    }

    private fun clipText(): String? {
        val clip = clipboard.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(EverestGoldApplication.appContext)?.toString()?.takeIf { it.isNotEmpty() }
    }
}
