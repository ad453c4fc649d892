/*
 * Declares a single argument-free callback for reacting to an action.
 */
package gold.everest.android.ui.common

interface ActionListener {
    fun onAction()
}
