/*
 * NetworkError holding only a message, so equality compares that message.
 */
package gold.everest.android.data.networking

data class TimeOutError(private val message : String) : NetworkError(){
    override fun getMessage() = message

}
