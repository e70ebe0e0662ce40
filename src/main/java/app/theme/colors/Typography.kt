/*
 * Defines the app font family and a Material Typography that uses it. It also adds four extra text
 * styles, built lazily and exposed as extension properties on Typography. Callers reach the extras
 * through the theme's typography, which ThemeSurface sets to this typography value.
 */
package app.theme.colors

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.auth.regcontext.LazyFactory

/**
 * Each Font pairs a resource with the weight it is registered for, and the first entry takes the
 * default normal weight. A TextStyle requests a weight, and the family resolves it to the entry
 * registered for that weight.
 */
val fontFamily = FontFamily(
    Font(app.R.font.regular),
    Font(app.R.font.medium, FontWeight.Medium),
    Font(app.R.font.semibold, FontWeight.Bold),
    Font(app.R.font.bold,FontWeight.SemiBold),
)


/**
 * Line height is in em, so it scales with font size; letter spacing is in sp. For example, body1 at
 * 16sp with 1.25em gives a 20sp line height.
 */
val typography = Typography(defaultFontFamily = fontFamily, body1 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 1.25.em,
    letterSpacing = .5.sp,
),
    body2 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 1.2.em,
        letterSpacing = .25.sp),
    button = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (1.25).sp)
)



/**
 * Each extra style is wrapped by LazyFactory.synchronizedLazy and read through .value by the
 * getters below. Each one sets fontFamily itself, because defaultFontFamily only applies to the
 * styles passed into the Typography constructor.
 */
private val titleStyle = LazyFactory.synchronizedLazy{ TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = fontFamily,
    letterSpacing = (.5).sp,
    lineHeight = (1.25).em
) }

private val bodyStyleLazy = LazyFactory.synchronizedLazy {
    TextStyle(
        fontSize = 16.sp,
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (.72).sp,
        lineHeight = (1.25).em
    ) }

private val labelStyleLazy = LazyFactory.synchronizedLazy {
    TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = (.15).sp
    ) }

private val captionStyleLazy = LazyFactory.synchronizedLazy {
    TextStyle(
        fontSize = 12.sp,
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        letterSpacing = (.15).sp
    ) }

/**
 * Expose the styles as extensions on Typography, so callers reach them through the theme's
 * typography.
 */
val Typography.getTitleStyle: TextStyle get() = titleStyle.value
/**
 * These getters ignore their receiver, so every Typography instance returns the same shared
 * styles.
 */
val Typography.bodyStyle: TextStyle get() = bodyStyleLazy.value
val Typography.labelStyle: TextStyle get() = labelStyleLazy.value
val Typography.captionStyle: TextStyle get() = captionStyleLazy.value
