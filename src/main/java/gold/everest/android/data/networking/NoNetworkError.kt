/*
 * NetworkError holding only a message, which getMessage returns unchanged.
 */
package gold.everest.android.data.networking

data class NoNetworkError(private val message : String) : NetworkError(){
    override fun getMessage() = message
}
