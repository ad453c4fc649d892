/*
 * Callback that only logs the result of the mobile-binding save request, with an empty log tag.
 */
package gold.everest.android.ui.onboard

import android.util.Log
import gold.everest.android.base.BaseViewModel

class BindMobileCallback: BaseViewModel.Callback<Any>{
    override fun onResult(data: Any?) {
        Log.d("","bindMobileNoCheckSave $data")

    }
}
