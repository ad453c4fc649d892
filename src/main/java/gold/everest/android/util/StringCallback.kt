/*
 * Callback interface that delivers a single string result.
 */
package gold.everest.android.util

interface StringCallback {
    fun onResult(result:String)
}
