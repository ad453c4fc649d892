package gold.everest.android.util.format

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import gold.everest.android.util.ClickUtil
import gold.everest.android.util.LanguageManager
import gold.everest.android.util.ToastUtil

/** Restarts the app's screens in a chosen language, and small helpers the screens share. */
object ActivityLauncher {

    /**
     * Keeps [language] (when one is given) as the app's language, then starts [clz] as a fresh
     * task, so every screen is built again in that language.
     */
    fun launch(context: Context, language: String, clz: Class<*>) {
        if (language.isNotEmpty()) {
            LanguageManager.saveLanguage(language)
        }
        val intent = Intent(context, clz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // the screen started again keeps what it was started with (a sign-up or reset in progress)
        if (context is Activity && context.javaClass == clz) context.intent.extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    fun showMessage(activity: Activity, message: String) = ToastUtil.show(activity, message)

    fun debounce(view: View) = ClickUtil.preventDoubleClick(view)

    /** The message's HTML markup (bold, line breaks, links) turned into styled text for [textView]. */
    fun formatText(message: String, textView: TextView): CharSequence =
        HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
