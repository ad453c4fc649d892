package gold.everest.android.util

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import gold.everest.android.EverestGoldApplication

/**
 * Colour resources for code that has no Context at hand, read through the application context.
 */
object ColorResolver {
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(EverestGoldApplication.appContext, colorRes)
}
