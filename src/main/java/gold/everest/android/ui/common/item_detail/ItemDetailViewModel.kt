/*
 * Holds the key-value response for the detail screen. requestCommonKv runs the API call through
 * the base execute helper and publishes the result into commonKvData for the activity to observe.
 */
package gold.everest.android.ui.common.item_detail

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import gold.everest.android.base.BaseViewModel

open class ItemDetailViewModel : BaseViewModel() {


    //region Event 

    val commonKvData: MutableLiveData<JsonObject> =
        MutableLiveData()

    //endregion
 
    //region Request methods
      
    fun requestCommonKv() {
        execute(api().getCommonKv(),
            object : Callback<JsonObject> {
                override fun onSuccess(data: JsonObject?) {    
                    // A null body is stored as is; the activity's observer ignores it.
                    commonKvData.value = data
                }
            })
    }
    

    //endregion

}
