/*
 * Holds the app's fixed colour shades and combines them into light and dark Material Colors
 * schemes, light and dark ExtendedColors sets and StateCardColors instances. The init block
 * assigns the shades first and then builds the schemes and sets from them, while ExtendedColors
 * and StateCardColors read public shades back from this object during its initialisation. Two
 * static composition locals default to the light sets, and getStateCardColors reads the state-card
 * one inside composition.
 */
package app.theme.colors

import androidx.compose.material.Colors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Палитра приложения: оттенки цветов, схемы Material для светлой и тёмной темы
 * и дополнительные наборы цветов.
 */
internal object AppPalette {

    val primaryLight: Color
    val green400: Color
    val green500: Color
    val green600: Color
    val blue100: Color
    val blue400: Color
    val blue500: Color
    val red50: Color
    val red400: Color
    val red500: Color
    val orange50: Color
    val orange100: Color
    val orange400: Color
    val orange500: Color
    val orange800: Color
    val violetLight: Color
    val violetDark: Color
    val gray100: Color
    val gray300: Color
    val gray500: Color

    val lightColorScheme: Colors
    val darkColorScheme: Colors

    val extendedColors: ExtendedColors
    val extendedColorsDark: ExtendedColors

    /**
     * Object initialisers run in source order, so this block finishes before stateCardColors is
     * built; StateCardColors and ExtendedColors read shades such as green400 from this object, so
     * each shade must be assigned above the constructor call that needs it.
     */
    init {
        primaryLight = Color(0xFFD4FBD8)
        // Оттенки палитры без использования
        Color(0xFFAAF8B9)
        Color(0xFF7BEB9D)
        Color(0xFF58D78B)
        green400 = Color(0xFF28BD73)
        green500 = Color(0xFF1DA26D)
        green600 = Color(0xFF148865)
        val green700 = Color(0xFF0C6D5A)
        Color(0xFF075A52)
        val blue50 = Color(0xFFE6F4FF)
        blue100 = Color(0xFFD0EAFE)
        val blue200 = Color(0xFFA1D3FE)
        val blue300 = Color(0xFF73B7FE)
        blue400 = Color(0xFF509DFD)
        blue500 = Color(0xFF1674FD)
        Color(0xFF1059D9)
        val blue700 = Color(0xFF0B42B6)
        Color(0xFF072E92)
        Color(0xFF042079)
        red50 = Color(0xFFFFE6D6)
        val red100 = Color(0xFFFFC6AD)
        Color(0xFFFFA083)
        Color(0xFFFF7C65)
        red400 = Color(0xFFFF4032)
        red500 = Color(0xFFDB2427)
        val red600 = Color(0xFFB71928)
        Color(0xFF930F27)
        val red800 = Color(0xFF7A0927)
        orange50 = Color(0xFFFFF3D9)
        orange100 = Color(0xFFFFE3B3)
        Color(0xFFFFD38D)
        Color(0xFFFFC171)
        orange400 = Color(0xFFFFA742)
        orange500 = Color(0xFFDB8330)
        Color(0xFFB76521)
        Color(0xFF934A15)
        orange800 = Color(0xFF7A340C)
        violetLight = Color(0xFFDCDFFF)
        violetDark = Color(0xFF5D54BE)
        val gray50 = Color(0xFFF8F8F8)
        gray100 = Color(0xFFF0F0F0)
        Color(0xFFDCDCDC)
        gray300 = Color(0xFFDCDCDC)
        val gray400 = Color(0xFFCBCBCB)
        gray500 = Color(0xFF858585)
        Color(0xFF606060)
        val gray700 = Color(0xFF434343)
        val gray800 = Color(0xFF2E2E2E)
        val gray900 = Color(0xFF1E1E1E)

        // Follows Material's Colors parameter order: primary green500, primaryVariant green700,
        // secondary blue500, secondaryVariant blue700, background gray50, surface white, error
        // red500, onPrimary, onSecondary and onError white, and onBackground and onSurface
        // gray900.
        lightColorScheme =
            Colors(
                green500,
                green700,
                blue500,
                blue700,
                gray50,
                Color.White,
                red500,
                Color.White,
                Color.White,
                gray900,
                gray900,
                Color.White,
                isLight = true,
            )

        // Same order; primary, primaryVariant, error, onPrimary and onError match the light
        // scheme, while secondary becomes blue300, background gray900, surface gray800,
        // onSecondary black, and onBackground and onSurface gray50.
        darkColorScheme =
            Colors(
                green500,
                green700,
                blue300,
                blue200,
                gray900,
                gray800,
                red500,
                Color.White,
                Color.Black,
                gray50,
                gray50,
                Color.White,
                isLight = false,
            )

        // Arguments bind to the ExtendedColors parameters by position, so systemBarsColor is white
        // and placeholder is black at 8% alpha.
        extendedColors =
            ExtendedColors(
                Color.White,
                gray500,
                gray400,
                gray700,
                Color.Black.copy(alpha = 0.08f),
                Color.White,
                gray50,
                gray100,
                gray900,
                gray500,
                red100,
                red600,
                orange50,
                orange500,
                blue50,
                blue500,
                blue400,
            )

        // Same positions in the dark set, for example systemBarsColor gray800 and placeholder
        // gray700.
        extendedColorsDark =
            ExtendedColors(
                gray800,
                gray300,
                gray500,
                gray100,
                gray700,
                gray800,
                gray700,
                gray700,
                gray50,
                gray400,
                red800,
                red100,
                orange500,
                orange50,
                gray700,
                gray50,
                gray50,
            )
    }

    val stateCardColors = StateCardColors()
    val stateCardColorsDark = StateCardColors()

    /**
     * Readers get these light defaults unless a provider supplies another value; because these are
     * static locals, changing the provided value recomposes all content under that provider.
     */
    val extendedColorsLocal = staticCompositionLocalOf { extendedColors }
    val stateCardColorsLocal = staticCompositionLocalOf { stateCardColors }

    /** The state card colours of the current theme. */
    internal val getStateCardColors: StateCardColors
        /**
         * Returns the nearest provided value of stateCardColorsLocal, or stateCardColors when
         * there is no provider.
         */
        @androidx.compose.runtime.Composable @androidx.compose.runtime.ReadOnlyComposable get() = stateCardColorsLocal.current
}
