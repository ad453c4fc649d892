package gold.everest.android.components.chart.data

// The price chart's adapter is the k-line chart's adapter under another name.
typealias ChartAdapter = gold.everest.android.components.kline.data.KLineChartAdapter
