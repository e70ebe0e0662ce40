package app.chart

import androidx.compose.animation.c_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.g_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import B6.I_2
import G.O_2
import G.Z3_2
import X.a_2
import app.R
import app.theme.colors.AppPalette
import app.theme.colors.bodyStyle
import app.theme.colors.getTitleStyle
import app.theme.colors.labelStyle
import x.d_2
import x.o0_2

@Composable
fun HeadlineText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = 18.sp,
  textAlign: TextAlign? = null
) {
    // An explicit fontSize overrides the size in the title style; passing TextUnit.Unspecified
    // keeps the style's size.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = Z3_2.b.current.getTitleStyle()
    )
}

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
        style = Z3_2.b.current.getTitleStyle()
    )
}

@Composable
fun CaptionText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = 14.sp,
  textAlign: TextAlign? = null
) {
    // Same title style as HeadlineText, with a smaller 14.sp default size.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = Z3_2.b.current.getTitleStyle()
    )
}

@Composable
fun LabelText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = 18.sp,
  textAlign: TextAlign? = null
) {
    // From here the helpers use typography field i rather than the title style; they differ only
    // in default size.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = Z3_2.b.current.i
    )
}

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
        style = Z3_2.b.current.i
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
        style = Z3_2.b.current.i
    )
}

/**
 * Despite the name, this uses style i with the smallest default size, 12.sp.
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
        style = Z3_2.b.current.i
    )
}

@Composable
fun DefaultStyledText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified
) {
    val typography = Z3_2.b.current
    // No fontSize or textAlign parameters, so size and alignment always come from bodyStyle.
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
    // Reuses BodyText so the subtitle keeps the same style and differs only by the colour taken
    // from O_2.a_6.
    BodyText(
      text = text,
      modifier = modifier,
      color = O_2.a_6.current.f(),
      fontSize = fontSize
    )
}

@Composable
fun TitledValueColumn(
  title: String,
  value: String,
  modifier: Modifier = Modifier
) {
    Column(modifier = modifier, verticalArrangement = d_2.b, horizontalAlignment = a_2.a_3.m) {
        // The title uses the extended palette's onSurfaceGray so it reads as secondary to the
        // value below it.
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
    Row(modifier = modifier, horizontalArrangement = d_2.a, verticalAlignment = a_2.a_3.j) {
        SubtitleText(title, modifier = o0_2.a.a(Modifier, true))
        // A fixed 6-unit spacer separates title and value in the row.
        I_2.b(g_2.l(Modifier, 6))
        // The value gets the same o0_2.a.a modifier as the title and is further wrapped by c_2.a;
        // the 6 gap above keeps the two from touching.
        SmallBodyText(value, modifier = c_2.a(o0_2.a.a(Modifier, true)))
    }
}

@Composable
fun ModifiedText(
  text: String,
  modifier: Modifier
) {
    val typography = Z3_2.b.current
    Text(
        text = text,
        modifier = modifier.then(g_2.a),
        textAlign = TextAlign.Center,
        style = typography.labelStyle
    )
}

// Falls back to the composed default when the value is null or blank.
@Composable
fun OrDefault(value: String?, defaultValue: @Composable () -> String): String {
    // Blank counts as missing, so "" or whitespace-only input also gets the default; the default
    // lambda is only composed when it is needed.
    return if (value.isNullOrBlank()) defaultValue() else value
}

@Composable
fun OrPlaceholder(value: String?): String {
    // Any null or blank value shows the shared placeholder string resource instead of rendering
    // empty.
    return OrDefault(value) { stringResource(R.string.placeholder) }
}
