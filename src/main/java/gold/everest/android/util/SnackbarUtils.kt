/*
 * Small view helpers: dp-to-pixel conversion, display density, and two builders for TSnackbar
 * messages. Both snackbar methods build the same full-width message with white, centered,
 * multi-line text of at least three lines. They differ only in how the background color is chosen.
 * A null view shows nothing, and any exception while building or showing is printed and swallowed.
 */
package gold.everest.android.util

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.androidadvance.topsnackbar.TSnackbar
import gold.everest.android.R

object SnackbarUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    fun showSnackbar(v: View?, message: String?, isSuc: Boolean = true) {

        try {
            v?.let {
                // A null message is shown as an empty string.
                val snackbar = TSnackbar.make(v, message ?: "", TSnackbar.LENGTH_SHORT)
                val snackView = snackbar.view
                val snackParam: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                snackView.layoutParams = snackParam
                // isSuc true selects the vivid green resource and false the deep red one.
                val color = if (isSuc) {
                    R.color.text_vividGreen
                } else {
                    R.color.bg_deep_red
                }
                snackView.setBackgroundColor(ColorResolver.getColor(color))
                // The message TextView is looked up by R.id.snackbar_text. If it is not found,
                // using it throws, and the catch below absorbs the failure so no snackbar appears.
                val textView = snackView.findViewById<TextView>(R.id.snackbar_text)
                textView.minLines = 3
                textView.setSingleLine(false)
                textView.width = org.jetbrains.anko.matchParent
                textView.setTextColor(Color.WHITE)
                textView.gravity = Gravity.CENTER
                textView.textSize = 14f
                snackbar.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showSnackbarWithStyle(v: View?, message: String?, style: Int) {

        try {
            v?.let {
                val snackbar = TSnackbar.make(v, message ?: "", TSnackbar.LENGTH_SHORT)
                val snackView = snackbar.view
                val snackParam: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                snackView.layoutParams = snackParam
                // Style 1 is green and 0 is blue; any other value, including negatives, falls to
                // deep red.
                val color = when(style){
                    1 -> R.color.text_vividGreen
                    0 -> R.color.frenchBlue
                    else -> R.color.bg_deep_red
                }
                snackView.setBackgroundColor(ColorResolver.getColor(color))
                val textView = snackView.findViewById<TextView>(R.id.snackbar_text)
                textView.minLines = 3
                textView.setSingleLine(false)
                textView.width = org.jetbrains.anko.matchParent
                textView.setTextColor(Color.WHITE)
                textView.gravity = Gravity.CENTER
                textView.textSize = 14f
                snackbar.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
