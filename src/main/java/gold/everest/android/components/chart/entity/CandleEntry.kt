package gold.everest.android.components.chart.entity

// The price chart's candle is the k-line chart's candle under another name.
typealias CandleEntry = gold.everest.android.components.kline.entity.CandleEntry
