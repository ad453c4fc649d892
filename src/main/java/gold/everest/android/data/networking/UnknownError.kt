/*
 * NetworkError holding only a message; toString prints it labelled UnKnownError.
 */
package gold.everest.android.data.networking

data class UnknownError(private val message:String) : NetworkError(){
    override fun getMessage() = message

    override fun toString(): String {
        return "UnKnownError(message=${getMessage()})"
    }

}
