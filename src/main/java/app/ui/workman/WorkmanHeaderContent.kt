/*
 * Draws the info row inside the form's card: a decorative icon beside a message. The message is
 * chosen by whether the workman type is a business entity.
 */
package app.ui.workman

import app.config.WorkmanType
import app.chart.BodyText as TextContent
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Icon and text row shown in the card below the bank fields in
 * [WorkmanFieldSection]. The text depends on the workman type.
 */
@Composable
fun WorkmanHeaderContent(workmanType: WorkmanType) {
  // The padding is applied before the width fill, so the row fills the card and keeps its content
  // 16dp from every edge.
  val modifier = Modifier
    .padding(16.dp)
    .fillMaxWidth()
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A null content description leaves the icon out of accessibility reading.
    Icon(
      painter = painterResource(R.drawable.ic_info),
      contentDescription = null
    )
    // Business entity types get the tax-specific account text, and all other types get the general
    // one.
    if (workmanType.isBusinessEntity) {
      TextContent(
        text = stringResource(R.string.label_bancAccForTaxIp)
      )
    } else {
      TextContent(
        text = stringResource(R.string.label_bancAcc)
      )
    }
  }
}
