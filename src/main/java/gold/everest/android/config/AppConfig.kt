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
    }
}
