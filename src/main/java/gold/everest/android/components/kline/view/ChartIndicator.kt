package gold.everest.android.components.kline.view

/** The indicator drawn over the main chart: none, moving averages (MA5/10/20) or Bollinger bands. */
enum class ChartIndicator { NONE, MA, BOLL }
