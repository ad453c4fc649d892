/*
 * Error value holding a message, an account id and a code; getters expose only the message and the
 * code, and toString labels it HttpEverestError.
 */
package gold.everest.android.data.networking

data class EverestError(private var error_message: String?,
                        private var account_id:String?,
                        private var error_code:Int){
   fun getErrorCode() = error_code

   fun getErrorMessage() = error_message

   override fun toString(): String {
       return "HttpEverestError(error_message=$error_message, account_id=$account_id, error_code=$error_code)"
   }
}
