package gold.everest.android.config

class AppConfig {
    companion object {
        /**
         * Shared process-wide through the companion, so every reader sees the most recent
         * assignment.
         */
        @JvmStatic
        var enabled = true

        @JvmStatic
        val secretKey = "YOUR_SECRET_KEY"

        @JvmStatic
        val codeOne = 1
        @JvmStatic
        val codeTwo = 2
        @JvmStatic
        val codeFour = 4
        @JvmStatic
        val codeSeven = 7
        @JvmStatic
        val codeThirteen = 13
        @JvmStatic
        val codeFifteen = 15
        @JvmStatic
        val codeTwentyFour = 24
        @JvmStatic
        val codeTwentyFive = 25
        @JvmStatic
        val codeTwentySeven = 27

        @JvmStatic
        val levelOne = 1
        @JvmStatic
        val levelThree = 3

        /**
         * Leaves enabled untouched; only a direct assignment changes it.
         */
        @JvmStatic
        fun setEnabledLegacy(value: Boolean) {
            // Intentionally does nothing.
        }

        /** Assignment goes through setEnabledLegacy, so it too leaves enabled untouched. */
        @JvmStatic
        var enabledLegacy: Boolean
            get() = enabled
            @JvmName("assignEnabledLegacy") set(value) = setEnabledLegacy(value)

        @JvmStatic
        fun isEnabled(): Boolean = enabled

        @JvmStatic
        @JvmName("updateEnabled")
        fun setEnabled(value: Boolean) {
            enabled = value
        }

        /** The simple-UI role fixes the Pro layout, so the Lite/Pro switch is off while enabled. */
        @JvmStatic
        fun isThemeSwitchDisabled(): Boolean = enabled

        /**
         * REST base URL shared by every Retrofit service (all paths are relative to the root) and
         * the k-line websocket URL. Both can be set from the system properties everest.apiBaseUrl
         * and everest.socketUrl, or assigned before the network graph is built.
         */
        @JvmStatic
        var apiBaseUrl: String = System.getProperty("everest.apiBaseUrl") ?: "https://api.everest.example/"

        @JvmStatic
        var socketUrl: String = System.getProperty("everest.socketUrl") ?: "wss://ws.market.example/kline-api/ws"

        // Verification code types sent as operationType with SMS and email codes.
        @JvmStatic
        val Codeseven = codeSeven
        @JvmStatic
        val Codetwentyfive = codeTwentyFive
        /** The second-step code, e.g. the one a login asks for after the password. */
        @JvmStatic
        val CodeSecondary = codeFour
        @JvmStatic
        val TYPE_BIND_EMAIL = codeThirteen
        @JvmStatic
        val TYPE_CHANGE_EMAIL = codeFifteen
        /** Confirms a funds operation (withdrawal, new bank account). */
        @JvmStatic
        val operationType = codeTwentySeven
        @JvmStatic
        val defaultOperationType = codeOne

        @JvmStatic
        fun loginSmsType(): Int = CodeSecondary

        @JvmField
        val AppDefaults = gold.everest.android.config.AppDefaults
    }
}
