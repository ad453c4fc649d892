/*
 * Truncates a decimal string to a given scale, treating blank, "--" and "null" input as zero.
 */
package gold.everest.android.util

import android.text.TextUtils
import java.math.BigDecimal

class DecimalUtil{
    companion object {

        val TAG: String = DecimalUtil::class.java.simpleName

        fun formatScale(value: String, scale: Int): String {
            val number = if (TextUtils.isEmpty(value) || value == "--" || value == "null") "0" else value
            val bigDecimal = BigDecimal(number)
            // "1.239" at scale 2 gives "1.23"; toPlainString avoids exponent form.
            val plainText = bigDecimal.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString()
            return plainText
        }

    }
}
