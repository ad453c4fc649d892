package gold.everest.android.util

import android.view.View

/**
 * Guards against a second tap: called first thing in a click listener, it disables the view for a
 * moment, so a quick double tap runs the listener once.
 */
object ClickUtil {
    private const val CLICK_INTERVAL_MS = 1000L

    fun preventDoubleClick(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, CLICK_INTERVAL_MS)
    }
}
