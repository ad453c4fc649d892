/*
 * Holds one chart filter's label, selection flag and tap callback. Only selected can change after
 * construction.
 */
package gold.everest.android.ui.home.widgets

class FilterItem(
    var selected: Boolean = false,
    name: String,
    clickEvent: (position: Int) -> Unit
) {
    var name: String = ""
        private set
    val clickEvent: (position: Int) -> Unit

    init {
        this.name = name
        this.clickEvent = clickEvent
    }
}
