/*
 * Logs the result of a screen-accessed request at debug level and does nothing else.
 */
package gold.everest.android.ui.summary

import android.util.Log
import gold.everest.android.base.BaseViewModel

class ScreenAccessedCallback : BaseViewModel.Callback<Any> {
    override fun onSuccess(data: Any?) {
        Log.d("sendScreenAccessed", "sendScreenAccessed$data")

    }

}
