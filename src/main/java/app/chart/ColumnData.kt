package app.chart

/**
 * One bar of the chart; data holds the stacked segment values and total their sum used for bar
 * height.
 */
data class ColumnData(
  val title: String,
  val data: Collection<Float>,
  val total: Float,
)
