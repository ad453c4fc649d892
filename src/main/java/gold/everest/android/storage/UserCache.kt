/*
 * Persists app and user state in MMKV. Per-user records (daily deposit, daily withdrawal, IEO
 * subscription, login time) each live under one key as a Gson-serialized HashMap keyed by the
 * current user id from LocalDataSource. Readers parse the map and look up that id, and writers
 * read, modify and re-encode the whole map. Flags, ids and parcelable responses are stored
 * directly under fixed keys. resetPreservingState wipes storage but restores the per-user maps and
 * the first-login set.
 */
package gold.everest.android.storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import gold.everest.android.bank.model.FundLimit
import gold.everest.android.bank.model.UserDailyTransferAmount
import gold.everest.android.cache.LocalDataSource
import gold.everest.android.luckywheel.response.LuckyWheelConfigResponse
import gold.everest.android.luckywheel.response.LuckyWheelTotalCountResponse
import gold.everest.android.util.TimeFormatter

class UserCache(
    private val gson: Gson,
    private val mmkv: MMKV,
    private val loginManager: LocalDataSource,
) {
    /**
     * Looks up the current user's entry in the deposit map and parses that stored JSON string. The
     * result is null when no user is logged in or that user has no entry.
     */
    val dailyDeposit: UserDailyTransferAmount?
        get() {
            val hashMap = getDailyDepositMap()
            return hashMap[getUserId()]?.let {
                gson.fromJson(it, UserDailyTransferAmount::class.java)
            }
        }

    /**
     * Same lookup as dailyDeposit, but against the withdrawal map.
     */
    val dailyWithdrawal: UserDailyTransferAmount?
        get() {
            val hashMap = getDailyWithdrawalMap()
            return hashMap[getUserId()]?.let {
                gson.fromJson(it, UserDailyTransferAmount::class.java)
            }
        }

    private fun readBoolean(key: String, defaultValue: Boolean) = mmkv.decodeBool(key, defaultValue)

    private fun writeBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getFundLimit() = mmkv.decodeParcelable(KEY_FUND_LIMIT, FundLimit::class.java)

    /**
     * Returns -1 when no project id has been stored.
     */
    fun getIeoProjectId() = mmkv.decodeInt(KEY_IEO_PROJECT_ID, -1)

    fun isBiometricEnabled() = readBoolean(KEY_IS_ENABLE_BIOMETRIC, false)

    fun getLuckyWheelConfig() = mmkv.decodeParcelable(KEY_LuckyWheelConfig_Response, LuckyWheelConfigResponse::class.java)

    fun getLuckyWheelTotalCount() = mmkv.decodeParcelable(KEY_LuckyWheel_TotalCount, LuckyWheelTotalCountResponse::class.java)

    /**
     * The login counts as expired when there is no logged-in user, when that user has no stored
     * time, or when TimeFormatter judges the stored time expired.
     */
    fun isLoginTimeExpired(): Boolean {
        val lastLoginTime: Long? = getUserLoginTime()
        return lastLoginTime == null || TimeFormatter.isExpired(lastLoginTime)
    }

    fun hasUserFirstLogin(): Boolean {
        val userId = getUserId()
        val set = getUserFirstLoginSet()
        return userId != null && set.contains(userId)
    }

    /**
     * With no logged-in user, the set is written back unchanged.
     */
    fun addUserFirstLogin() {
        val set = getUserFirstLoginSet()
        getUserId()?.let { set.add(it) }
        setUserFirstLogin(set)
    }

    val isShowKycAlert: Boolean
        get() = mmkv.decodeBool(KEY_SHOW_KYC_ALERT, false)

    // Clears everything but keeps the per-user maps and the first-login set
    fun resetPreservingState() {
        // All preserved values must be read before clearAll, because clearAll removes every key in
        // this MMKV instance, including these.
        val dailyDepositMap = getDailyDepositMap()
        val dailyWithdrawalMap = getDailyWithdrawalMap()
        val ieoSubscribedMap = getIeoSubscribedMap()
        val userLoginTimeMap = getUserLoginTimeMap()
        val userFirstLoginSet = getUserFirstLoginSet()
        mmkv.clearAll()
        // The maps are re-encoded even when empty, so the key then holds "{}". The readers turn
        // "{}" into an empty map, the same result as a missing key.
        saveDailyDeposit(gson.toJson(dailyDepositMap))
        saveDailyWithdrawal(gson.toJson(dailyWithdrawalMap))
        saveIeoSubscribed(gson.toJson(ieoSubscribedMap))
        saveUserLoginTimeMap(gson.toJson(userLoginTimeMap))
        setUserFirstLogin(userFirstLoginSet)
    }

    /**
     * This drops the withdrawal map for every user, not just the current one. clearDailyDeposit
     * below does the same for deposits.
     */
    fun clearDailyWithdrawal() = mmkv.removeValueForKey(KEY_DAILY_WITHDRAWAL)

    fun clearDailyDeposit() = mmkv.removeValueForKey(KEY_DAILY_DEPOSIT)

    fun setShowKycAlert(value: Boolean) {
        writeBoolean(KEY_SHOW_KYC_ALERT, value)
    }

    fun setShowAddBankAlert(value: Boolean) {
        writeBoolean(KEY_SHOW_ADD_BANK_ALERT, value)
    }

    fun setBiometricEnabled(value: Boolean) {
        writeBoolean(KEY_IS_ENABLE_BIOMETRIC, value)
    }

    /** Set once the biometric sign-in has gone through (LoginBiometricActivity). */
    fun setDestroyTime(value: Boolean) {
        writeBoolean(KEY_DESTROY_TIME, value)
    }

    fun setRecordTime(value: Boolean) {
        writeBoolean(KEY_RECORD_TIME, value)
    }

    /**
     * Overwrites the whole stored set, so callers pass the full set returned by
     * getUserFirstLoginSet plus any additions.
     */
    fun setUserFirstLogin(set: MutableSet<String>) {
        mmkv.encode(KEY_USER_FIRST_LOGIN, set)
    }

    /**
     * The id defaults to the current user. For example, saveUserLoginTime(5000, "42") sets
     * map["42"] = 5000 and leaves other users' entries intact. If both ids are null, the map is
     * re-saved unchanged.
     */
    fun saveUserLoginTime(time: Long, userId: String? = null) {
        val id = userId ?: getUserId()
        val map = getUserLoginTimeMap()
        id?.let { map[it] = time }
        mmkv.encode(KEY_USER_LOGIN_TIME, gson.toJson(map))
    }

    /**
     * The string is stored as-is. It must be a JSON object of id to number, because
     * getUserLoginTimeMap parses it that way.
     */
    fun saveUserLoginTimeMap(hasMapString: String) {
        mmkv.encode(KEY_USER_LOGIN_TIME, hasMapString)
    }

    fun setIeoProjectId(projectId: Int) {
        mmkv.encode(KEY_IEO_PROJECT_ID, projectId)
    }

    fun setFundLimit(data: FundLimit) {
        mmkv.encode(KEY_FUND_LIMIT, data)
    }

    fun setLuckyWheelTotalCount(data: LuckyWheelTotalCountResponse) {
        mmkv.encode(KEY_LuckyWheel_TotalCount, data)
    }

    fun setLuckyWheelConfig(data: LuckyWheelConfigResponse) {
        mmkv.encode(KEY_LuckyWheelConfig_Response, data)
    }

    private fun saveDailyDeposit(value: String) {
        mmkv.encode(KEY_DAILY_DEPOSIT, value)
    }

    private fun getDailyDepositMap(): HashMap<String, String> {
        val json = mmkv.decodeString(KEY_DAILY_DEPOSIT)

        // A missing or empty value yields a fresh map, so callers can add to it and save it back.
        return if (json.isNullOrEmpty()) {
            HashMap()
        } else {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
            // HashMap<String, String> rather than a raw map.
            val dailyType = object : TypeToken<HashMap<String, String>>() {}.type
            gson.fromJson(json, dailyType)
        }
    }

    private fun saveDailyWithdrawal(value: String) {
        mmkv.encode(KEY_DAILY_WITHDRAWAL, value)
    }

    private fun getDailyWithdrawalMap(): HashMap<String, String> {
        val json = mmkv.decodeString(KEY_DAILY_WITHDRAWAL)
        return if (json.isNullOrEmpty()) {
            HashMap()
        } else {
            val dailyType = object : TypeToken<HashMap<String, String>>() {}.type
            gson.fromJson(json, dailyType)
        }
    }

    private fun getIeoSubscribedMap(): HashMap<String, String> {
        val json = mmkv.decodeString(KEY_IEO_SUBSCRIBED)

        return if (json.isNullOrEmpty()) {
            HashMap()
        } else {
            val userIeoSubscribedType = object : TypeToken<HashMap<String, String>>() {}.type
            gson.fromJson(json, userIeoSubscribedType)
        }
    }

    private fun getUserFirstLoginSet(): MutableSet<String> {
        // Falls back to an empty set when the key was never written.
        return mmkv.decodeStringSet(KEY_USER_FIRST_LOGIN, hashSetOf())
    }

    private fun getUserLoginTime(): Long? {
        val persist = getUserLoginTimeMap()
        return persist[getUserId()]
    }

    private fun getUserId(): String? {
        // The numeric id is turned into a string so it matches the map and set keys. It is null
        // when no user info is loaded.
        return loginManager.userInfo?.id?.toString()
    }

    private fun getUserLoginTimeMap(): HashMap<String, Long> {
        val json = mmkv.decodeString(KEY_USER_LOGIN_TIME)

        return if (json.isNullOrEmpty()) {
            HashMap()
        } else {
            // Declaring Long values makes Gson read numbers as Long rather than its default Double
            // for untyped numbers.
            val loginTimeType = object : TypeToken<HashMap<String, Long>>() {}.type
            gson.fromJson(json, loginTimeType)
        }
    }

    private fun saveIeoSubscribed(value: String) {
        mmkv.encode(KEY_IEO_SUBSCRIBED, value)
    }

    companion object {
        private const val KEY_USER_LOGIN_TIME = "USER_LOGIN_TIME"
        private const val KEY_DAILY_WITHDRAWAL = "DAILY_WITHDRAWAL"
        private const val KEY_DAILY_DEPOSIT = "DAILY_DEPOSIT"
        private const val KEY_SHOW_KYC_ALERT = "SHOW_KYC_ALERT"
        private const val KEY_SHOW_ADD_BANK_ALERT = "SHOW_ADD_BANK_ALERT"
        private const val KEY_USER_FIRST_LOGIN = "USER_FIRST_LOGIN"
        private const val KEY_IS_ENABLE_BIOMETRIC = "IS_ENABLE_BIOMETRIC"
        private const val KEY_DESTROY_TIME = "DESTROY_TIME"
        private const val KEY_RECORD_TIME = "RECORD_TIME"
        private const val KEY_FUND_LIMIT = "FUND_LIMIT"
        private const val KEY_IEO_SUBSCRIBED = "IEO_SUBSCRIBED"
        private const val KEY_IEO_PROJECT_ID = "IEO_PROJECT_ID"
        /**
         * These two keys are public, unlike the others, so code outside this class can refer to
         * them.
         */
        public const val KEY_LuckyWheelConfig_Response = "LuckyWheelConfig_Response"
        public const val KEY_LuckyWheel_TotalCount = "LuckyWheel_TotalCount"
    }
}
