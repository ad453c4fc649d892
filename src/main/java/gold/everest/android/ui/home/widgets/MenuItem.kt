/*
 * Carries one menu entry's type, icon, label, selection flag and tap callback. Only selected stays
 * writable after construction. A null icon makes MenuGridAdapter show the entry greyed out and
 * unclickable.
 */
package gold.everest.android.ui.home.widgets

import gold.everest.android.ui.home.MenuFragment

class MenuItem(
    type: MenuFragment.MenuItemType,
    selected: Boolean = false,
    icon: Int?,
    name: String,
    clickEvent: (position: Int) -> Unit
) {

    var type: MenuFragment.MenuItemType? = null
        private set
    var selected = false
    var icon: Int? = null
        private set
    var name = ""
        private set
    val clickEvent: (position: Int) -> Unit

    init {
        this.type = type
        this.selected = selected
        this.icon = icon
        this.name = name
        this.clickEvent = clickEvent
    }
}
