/*
 * An open BaseViewModel subclass that adds no members of its own.
 */
package gold.everest.android.ui.home2

import gold.everest.android.base.BaseViewModel

open class HomeModelM : BaseViewModel()
