package gold.everest.android.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Calendar dates (no time of day) as the forms show them, e.g. a date of birth "25/12/1990".
 */
object DateFormatter {
    fun formatDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
}
