/*
 * Plain holder of three nullable Long fields; unlike the other responses it is not Parcelable.
 */
package gold.everest.android.luckywheel.response

data class StartLuckyWheelRollResponse(
    val login_day: Long? = null,

    val trade_reward: Long? = null,

    val id: Long? = null
)
