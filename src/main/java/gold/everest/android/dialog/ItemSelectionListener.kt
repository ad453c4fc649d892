/*
 * Callback contract reporting which position in a list of strings was chosen.
 */
package gold.everest.android.dialog

import java.util.ArrayList

interface ItemSelectionListener {
    fun onItemSelected(items: ArrayList<String>, position: Int)
}
