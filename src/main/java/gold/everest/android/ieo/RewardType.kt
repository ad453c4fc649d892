/*
 * Reward kinds whose lowercased names RewardedPoint compares against taskType.
 */
package gold.everest.android.ieo

enum class RewardType {
    LOGIN,
    INVITE,
    TRADE,
    KYC,
    BETAREWARDS,
    Other
}
