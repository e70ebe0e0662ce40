/*
 * Draws a stacked column chart from a ColumnPlotData. drawChart lays out three children: the bars,
 * the rotated x titles and the y tick labels. valueToY gives a top gap so the tallest bar and the
 * top y label share one scale. drawChart and drawYLabels both call it with the same height above
 * the x labels, so bars and ticks line up. Bars and x titles both give each column weight 1 and
 * 2dp spacing, which keeps each title under its bar.
 */
package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.colors.AppPalette
import app.ui.modifiers.vertical
import kotlin.math.roundToInt

/**
 * Draws one column per entry, each as tall as its total relative to maxTotal, stacked from the
 * first value at the bottom to the last at the top.
 */
@Composable
fun drawStackedBars(
  data: ColumnPlotData,
  colors: List<Color>,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(2.dp),
    verticalAlignment = Alignment.Bottom,
  ) {
    // With maxTotal zero, negative or NaN nothing is drawn, which also avoids dividing by it.
    if (data.maxTotal > 0) {
      for (column in data.columns) {
        Column(
          modifier = Modifier
            .clip(RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .weight(1f)
            .fillMaxHeight(column.total / data.maxTotal),
        ) {
          // Column places children top to bottom, so the values are reversed. stackIndex maps back
          // to the original index so each segment keeps its colour.
          column.data.reversed().forEachIndexed { index, v ->
            val stackIndex = column.data.size - index - 1
            // Zero and negative values are skipped, since a layout weight must be positive.
            if (v > 0) {
              Box(
                modifier = Modifier
                  .background(
                    if (stackIndex in colors.indices) {
                      // Segments past the end of the colour list fall back to the theme primary.
                      colors[stackIndex]
                    } else {
                      MaterialTheme.colorScheme.primary
                    }
                  )
                  .fillMaxWidth()
                  .weight(v / column.total),
              )
            }
          }
        }
      }
    }
  }
}

@Composable
fun drawXLabels(
  data: ColumnPlotData,
  modifier: Modifier = Modifier,
  fontSize: TextUnit = 10.sp,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(2.dp),
    verticalAlignment = Alignment.Top,
  ) {
    for (column in data.columns) {
      // Same weight and spacing as the bars, so each title sits centred under its bar.
      Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
        Text(
          column.title,
          modifier = Modifier.rotate(-90f).vertical(),
          fontSize = fontSize,
        )
      }
    }
  }
}

@Composable
fun drawYLabels(
  data: ColumnPlotData,
  modifier: Modifier = Modifier,
  fontSize: TextUnit = 12.sp,
  maxLabels: Int = 3,
) {
  if (data.maxTotal > 0) {
    // Picks tick values in label units from 0 to labelCount, lowering the count while labelCount /
    // count rounds below 1. For example, labelCount 1 with maxLabels 3 gives count 2 and ticks 0,
    // 1 after distinct, while labelCount 4 gives 0, 1, 3, 4.
    val ticks = remember(data, maxLabels) {
      val dat = data.labelCount
      if (dat == 0) {
        emptyList()
      } else {
        var count = maxLabels
        while (count > 1 && (dat.toFloat() / count).roundToInt() < 1) {
          count--
        }
        // A maxLabels of 1 or less shows only the top tick.
        if (count <= 1) {
          listOf(dat)
        } else {
          (0..count).map { (it.toFloat() / count * dat).roundToInt() }.distinct()
        }
      }
    }
    Layout(
      content = {
        ticks.forEach {
          Text(
            text = if (it == 0) "0" else stringResource(R.string.plus_minus_sign, it),
            modifier = Modifier.layoutId("yLayout$it"),
            fontSize = fontSize,
            lineHeight = fontSize,
            maxLines = 1,
          )
        }
      },
      modifier = modifier,
    ) { measurables, constraints ->
      val height = constraints.maxHeight
      // The caller adds half a font to the height, so placing a label's top at plotHeight minus
      // its value height centres the label on that value's line.
      val plotHeight = height - fontSize.roundToPx()
      // Recovers the height above the x labels that drawChart passed to its own valueToY call.
      val labelsHeight = constraints.maxHeight - (fontSize / 2).roundToPx()
      val offset = valueToY(data, fontSize.roundToPx(), labelsHeight)
      // value that corresponds to the full plot height
      val scale = data.maxTotal / (labelsHeight - offset) * plotHeight
      val placeables = ticks.map { tick ->
        tick to measurables.first { it.layoutId == "yLayout$tick" }
          .measure(constraints.copy(minWidth = 0, minHeight = 0))
      }
      // With maxTotal 2000, labelFraction 1000, labelCount 2, a 12 px font and height 112:
      // plotHeight is 100, labelsHeight 106, offset 6 and scale 2000. Ticks 0, 1 and 2 land at y
      // 100, 50 and 0.
      layout(constraints.maxWidth, constraints.maxHeight) {
        placeables.forEach { (tick, p) ->
          p.place(0, plotHeight - (tick * data.labelFraction * plotHeight / scale).roundToInt())
        }
      }
    }
  } else {
    // With no positive total, a single "0" sits at the bottom left without font padding.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
      Text(
        "0",
        fontSize = fontSize,
        maxLines = 1,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
      )
    }
  }
}

/**
 * Default bar colours are the palette's four plot colours; any further segments use the theme
 * primary.
 */
@Composable
fun drawChart(
  data: ColumnPlotData,
  modifier: Modifier = Modifier,
  barColors: List<Color> = with(AppPalette.extendedColorsLocal.current) {
    listOf(plotFirstColor, plotSecondColor, plotThirdColor, plotFourthColor)
  },
  xLabelsFontSize: TextUnit = 10.sp,
  yLabelsFontSize: TextUnit = 12.sp,
  maxYLabels: Int = 3,
) {
  // The x labels are measured first because their height fixes the room left for the bars and the
  // y labels.
  Layout(
    content = {
      drawStackedBars(
        data,
        colors = barColors,
        modifier = Modifier.layoutId("plot"),
      )
      drawXLabels(
        data,
        modifier = Modifier
          .layoutId("xLabels")
          .padding(vertical = 4.dp),
        fontSize = xLabelsFontSize,
      )
      drawYLabels(
        data,
        modifier = Modifier.layoutId("yLabels"),
        fontSize = yLabelsFontSize,
        maxLabels = maxYLabels,
      )
    },
    modifier = modifier,
  ) { measurables, constraints ->
    // horizontal room kept for the y labels
    val yLabelsWidth = yLabelsFontSize.roundToPx() * 3
    // The y labels get a strip three font sizes wide, and the x labels get the rest of the width.
    val xMeasurable = measurables.first { it.layoutId == "xLabels" }
    val plotXY = xMeasurable.measure(
      constraints.copy(minWidth = 0, maxWidth = constraints.maxWidth - yLabelsWidth, minHeight = 0)
    )
    val labelsHeight = constraints.maxHeight - plotXY.height
    val plotOffset = valueToY(data, yLabelsFontSize.roundToPx(), labelsHeight)
    val plotMeasurable = measurables.first { it.layoutId == "plot" }
    // The plot starts plotOffset below the top and ends on the x labels, so its full height stands
    // for maxTotal.
    val plotHeight = constraints.maxHeight - plotXY.height - plotOffset
    val plotPlaceable = plotMeasurable.measure(
      Constraints(maxWidth = constraints.maxWidth - yLabelsWidth, maxHeight = plotHeight)
    )
    val yMeasurable = measurables.first { it.layoutId == "yLabels" }
    // The extra half font lets the top label centre on the top line without being cut off.
    val plotYPlaceable = yMeasurable.measure(
      Constraints(
        maxWidth = constraints.maxWidth - plotXY.width,
        maxHeight = (yLabelsFontSize / 2).roundToPx() + labelsHeight,
      )
    )
    val width = constraints.maxWidth
    val height = constraints.maxHeight
    layout(width, height) {
      plotXY.place(width - plotXY.width, height - plotXY.height)
      plotPlaceable.place(yLabelsWidth, plotOffset)
      plotYPlaceable.place(0, 0)
    }
  }
}

/**
 * 0 if the labels fit, else maxHeight - max / (labelCount * step) * (maxHeight - textHeight / 2)
 */
fun valueToY(data: ColumnPlotData, textHeight: Int, maxHeight: Int): Int {
  val step = data.labelFraction
  val maxCount = data.labelCount.times(step)
  val y = maxHeight.toFloat()
  // maxCount is the value of the top tick. The offset is positive when that tick is well below
  // maxTotal, and then bars use the full height. It is NaN when labelCount and maxTotal are both
  // 0. textHeight / 2 is integer division.
  val additionalOffset = y - maxCount / data.maxTotal * y - textHeight / 2
  // With maxTotal 2000, a top tick of 3000, height 106 and text 12, the result is 106 - 2000 /
  // 3000 * 100, about 39. The bars start 39 px down and the top tick lands near the top edge.
  return if (additionalOffset > 0 || additionalOffset.isNaN()) {
    0
  } else {
    (y - (data.maxTotal / maxCount) * (maxHeight - textHeight / 2)).roundToInt()
  }
}
