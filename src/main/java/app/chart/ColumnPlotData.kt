package app.chart

/**
 * Input for the whole chart; maxTotal sets the tallest bar, labelCount times labelFraction the top
 * tick.
 */
data class ColumnPlotData(
  val columns: List<ColumnData>,
  val labelFraction: Float,
  val maxTotal: Float,
  val labelCount: Int,
)
