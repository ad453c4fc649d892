/*
 * NetworkError holding a message and an integer code; toString labels it HttpExceptionError and
 * shows both.
 */
package gold.everest.android.data.networking

data class HttpError(private val message:String,private val code:Int) : NetworkError(){
    override fun getMessage() = message

    fun getCode() = code

    override fun toString(): String {
        return "HttpExceptionError(message=${getMessage()}, code=$code)"
    }


}
