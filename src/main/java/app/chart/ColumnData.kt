package app.chart

/**
 * One bar of the chart; data holds the stacked segment values and total their sum used for bar
 * height.
 */
data class ColumnData(
  val title: String,
  val data: Collection<Float>,
  val total: Float,
) {
  /** A bar of the given segments, as tall as their sum. */
  constructor(title: String, columns: List<Float>) : this(title, columns, columns.sum())
}
