/*
 * Bundles a private amount, projectId and price for a purchase.
 */
package gold.everest.android.ieo

data class PurchaseIOECoinRequest(
    private val amount: Double,
    private val projectId: Int,
    private val price: Double
)
