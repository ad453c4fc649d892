/*
 * An empty, open BaseViewModel subclass that other classes may extend.
 */
package gold.everest.android.ui.sample.activity

import gold.everest.android.base.BaseViewModel

open class DefaultSampleActivity : BaseViewModel()
