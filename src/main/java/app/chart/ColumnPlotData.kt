package app.chart

import kotlin.math.ceil

/**
 * Input for the whole chart; maxTotal sets the tallest bar, labelCount times labelFraction the top
 * tick.
 */
data class ColumnPlotData(
  val columns: List<ColumnData>,
  val labelFraction: Float,
  val maxTotal: Float,
  val labelCount: Int,
) {
  /**
   * The chart of [columns] with its y labels counted in thousands: at least [lines] of them, and as
   * many as the tallest bar needs.
   */
  constructor(columns: List<ColumnData>, lines: Int) : this(
    columns,
    1000f,
    columns.maxOfOrNull { it.total } ?: 0f,
    maxOf(lines, ceil((columns.maxOfOrNull { it.total } ?: 0f) / 1000f).toInt()),
  )
}
