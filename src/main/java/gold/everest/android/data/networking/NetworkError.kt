/*
 * Sealed, so a when over its subclasses needs no else branch.
 */
package gold.everest.android.data.networking

sealed class NetworkError {
    abstract fun getMessage():String
}
