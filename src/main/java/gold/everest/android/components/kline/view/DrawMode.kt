package gold.everest.android.components.kline.view

// What the main chart draws over the candles; the home chart's name for ChartIndicator.
typealias DrawMode = ChartIndicator
