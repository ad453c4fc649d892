/*
 * An open view model that adds no members of its own to BaseViewModel.
 */
package gold.everest.android.ui.funds

import gold.everest.android.base.BaseViewModel

open class FundBaseViewModel : BaseViewModel()
{
}
