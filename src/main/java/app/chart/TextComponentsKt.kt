/*
 * Wraps the material3 Text composable in named variants that differ only by their default font
 * size and by which typography style they take. TitledValueColumn and TitledValueRow build on
 * those variants to lay out a title beside or above its value. The String? helpers at the end put
 * a placeholder string resource in place of a null or blank value. All of these must be called
 * from composition, since they read the theme, composition locals or resources.
 */
package app.chart

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.colors.AppPalette
import app.theme.colors.bodyStyle
import app.theme.colors.getTitleStyle
import app.theme.colors.labelStyle

/**
 * Every argument goes straight to Text. A fontSize that is set wins over the size in
 * getTitleStyle, so the 18.sp default replaces the style's size, and TextUnit.Unspecified falls
 * back to it. With Color.Unspecified, Text takes its colour from the style or else from the
 * content colour.
 */
@Composable
fun HeadlineText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = 18.sp,
  textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = MaterialTheme.typography.getTitleStyle
    )
}

/**
 * Uses the same style as HeadlineText, but its size defaults to Unspecified, so the size in
 * getTitleStyle applies unless the caller passes one.
 */
@Composable
fun BodyText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = TextUnit.Unspecified,
  textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = MaterialTheme.typography.getTitleStyle
    )
}

/**
 * Same as HeadlineText except for the 14.sp default size.
 */
@Composable
fun CaptionText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = 14.sp,
  textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = MaterialTheme.typography.getTitleStyle
    )
}

/**
 * Takes body1 from the theme's typography, with an 18.sp default that overrides body1's own size.
 */
@Composable
fun LabelText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = 18.sp,
  textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Uses body1 and leaves the size unspecified, so body1's size is used unless the caller passes
 * one.
 */
@Composable
fun SmallBodyText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = TextUnit.Unspecified,
  textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun OverlineText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = 14.sp,
  textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Its 12.sp default is the smallest default size among these wrappers.
 */
@Composable
fun TitleText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = 12.sp,
  textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = MaterialTheme.typography.body1
    )
}

/**
 * It has no fontSize or alignment parameter, so the size and alignment come only from bodyStyle.
 */
@Composable
fun DefaultStyledText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified
) {
    val typography = MaterialTheme.typography
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = typography.bodyStyle
    )
}

@Composable
fun SubtitleText(
  text: String,
  modifier: Modifier = Modifier,
  fontSize: TextUnit = TextUnit.Unspecified
) {
    // Reuses BodyText so the subtitle keeps the same style and differs only by its colour, the
    // theme's onSurface.
    BodyText(
      text = text,
      modifier = modifier,
      color = MaterialTheme.colors.onSurface,
      fontSize = fontSize
    )
}

@Composable
fun TitledValueColumn(
  title: String,
  value: String,
  modifier: Modifier = Modifier
) {
    // The title is read from the extended-colour composition local when composed, so it follows
    // whichever palette an ancestor provides.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SmallBodyText(
          title,
          color = AppPalette.extendedColorsLocal.current.onSurfaceGray
        )
        BodyText(value)
    }
}

@Composable
fun TitledValueRow(
  title: String,
  value: String,
  modifier: Modifier = Modifier
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // With fill set to true and equal weights, each side gets half the width left after the
        // spacer. For example, a 300.dp row leaves 294.dp, which is 147.dp each.
        SubtitleText(title, modifier = Modifier.weight(1f, true))
        Spacer(Modifier.width(6.dp))
        // The value gets the same weight as the title and animates changes of its size; the 6 gap
        // above keeps the two from touching.
        SmallBodyText(value, modifier = Modifier.weight(1f, true).animateContentSize())
    }
}

@Composable
fun ModifiedText(
  text: String,
  modifier: Modifier
) {
    val typography = MaterialTheme.typography
    // fillMaxWidth is chained after the caller's modifier, so the caller's padding sits outside it
    // and the centring spans the full remaining width.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.labelStyle
    )
}

// Falls back to the composed default when the value is null or blank.
@Composable
fun String?.OrDefault(defaultValue: @Composable () -> String): String {
    // Empty and whitespace-only strings both count as blank. The lambda runs only then, and any
    // other value comes back untrimmed; for example, " a " stays " a ".
    return if (this.isNullOrBlank()) defaultValue() else this
}

@Composable
fun String?.OrPlaceholder(): String {
    // stringResource resolves the text against the current configuration, so the placeholder
    // follows the locale.
    return OrDefault { stringResource(R.string.placeholder) }
}

/** The worker details rows' call form of [OrPlaceholder], handing in their composer. */
@Composable
fun orPlaceholder(composer: Composer, value: String?): String = value.OrPlaceholder()

/**
 * Gives the same placeholder result as orPlaceholder and the OrPlaceholder extension, in the call
 * form of an object member.
 */
object OrPlaceholder {
    @Composable
    fun text(composer: Composer, value: String?): String = value.OrPlaceholder()
}
