/*
 * Outcome states for a request: still waiting, succeeded or failed.
 */
package gold.everest.android.bank.model

enum class RequestStatus {
    PENDING,
    SUCCESS,
    FAILED
}
