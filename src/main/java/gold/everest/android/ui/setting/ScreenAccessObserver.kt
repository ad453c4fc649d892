/*
 * Callback whose only work on success is logging the screen-access reply, with no LiveData
 * updated.
 */
package gold.everest.android.ui.setting

import android.util.Log
import gold.everest.android.base.BaseViewModel

class ScreenAccessObserver : BaseViewModel.Callback<Any> {
    override fun onSuccess(result: Any?) {
        Log.d("sendScreenAccessed","sendScreenAccessed"+result)
    }
}
