package gold.everest.android.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates and times as the screens show them. Times are in the device's time zone.
 */
object TimeFormatter {
    private const val DATE_TIME = "dd/MM/yyyy HH:mm"
    private const val DATE = "dd/MM/yyyy"
    /** How the server writes dates held as text, e.g. "2020-06-01 13:45:00". */
    private const val SERVER_TIME = "yyyy-MM-dd HH:mm:ss"
    /** A login older than this must be made again. */
    private val LOGIN_VALIDITY = TimeUnit.DAYS.toMillis(1)

    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** A time in milliseconds, as "dd/MM/yyyy HH:mm". */
    fun format(millis: Long): String = format(DATE_TIME, Date(millis))

    /** A server date text as "dd/MM/yyyy"; text that is not a server date is returned as it is. */
    fun format(serverTime: String): String = try {
        format(DATE, SimpleDateFormat(SERVER_TIME, Locale.US).parse(serverTime)!!)
    } catch (e: ParseException) {
        serverTime
    }

    /** A time in seconds, as "dd/MM/yyyy HH:mm". */
    fun formatTime(seconds: Long): String = format(TimeUnit.SECONDS.toMillis(seconds))

    /** A length of time in milliseconds: "05:03:09", or "2d 05:03:09" from one day on. */
    fun formatDuration(millis: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        val time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        return if (days > 0) "${days}d $time" else time
    }

    /** Whether a login made at loginTime (milliseconds) is too old to keep. */
    fun isExpired(loginTime: Long): Boolean = System.currentTimeMillis() - loginTime > LOGIN_VALIDITY
}
