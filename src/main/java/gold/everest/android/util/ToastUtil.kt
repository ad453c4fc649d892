package gold.everest.android.util

import android.content.Context
import android.widget.Toast

/**
 * Short notices that stay on screen while the app moves to another screen.
 */
object ToastUtil {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
