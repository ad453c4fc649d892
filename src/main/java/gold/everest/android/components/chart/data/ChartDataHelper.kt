package gold.everest.android.components.chart.data

// The price chart's name for the k-line indicator calculation.
typealias ChartDataHelper = gold.everest.android.components.kline.data.IndicatorCalculator
