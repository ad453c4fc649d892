package gold.everest.android.components.kline.data

// The home chart's name for the indicator calculation.
typealias CandleDecorationHelper = IndicatorCalculator
