/*
 * Bundles theme colours that have no slot in Material's Colors into one immutable value per theme.
 * Seventeen colours come from the constructor, so the light and dark sets differ only in those.
 * The other 29 fields are set in init from AppPalette shades, literal colours or fields assigned
 * just before them. equals, hashCode and toString are written by hand over all 46 fields, which
 * gives value semantics even though the fixed fields are not constructor parameters.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Parameters are plain arguments copied into fields in init. All of them have type Color and
 * AppPalette passes them by position, so reordering them would still compile but would swap
 * colours in both sets.
 */
internal class ExtendedColors(systemBarsColor: Color, onSurfaceGray: Color, onSurfaceGrayLight: Color, onSurfaceGrayDark: Color, placeholder: Color, placeholderHighlight: Color, grayCard: Color, grayCardVariant: Color, onGrayCard: Color, onGrayCardLight: Color, redCard: Color, onRedCard: Color, orangeCard: Color, onOrangeCard: Color, docCard: Color, onDocCard: Color, onDocCardLight: Color) {

    /**
     * AppPalette passes white for the light set and gray800 for the dark set.
     */
    val systemBarsColor: Color
    /**
     * Not a parameter: every instance takes AppPalette.primaryLight, so both sets share it.
     */
    val primaryLight: Color
    /**
     * The onSurfaceGray trio is gray500, gray400 and gray700 in the light set, and gray300,
     * gray500 and gray100 in the dark set.
     */
    val onSurfaceGray: Color
    val onSurfaceGrayLight: Color
    val onSurfaceGrayDark: Color
    /**
     * The light set passes black at 8% alpha here with a white placeholderHighlight; the dark set
     * passes gray700 with gray800.
     */
    val placeholder: Color
    val placeholderHighlight: Color
    /**
     * grayCard, grayCardVariant, onGrayCard and onGrayCardLight take gray50, gray100, gray900 and
     * gray500 in the light set, and gray700, gray700, gray50 and gray400 in the dark set.
     */
    val grayCard: Color
    val grayCardVariant: Color
    val onGrayCard: Color
    val onGrayCardLight: Color
    /**
     * The light set puts red600 on red100 and the dark set puts red100 on red800; the orange pair
     * swaps orange50 and orange500 between the two sets.
     */
    val redCard: Color
    val onRedCard: Color
    val orangeCard: Color
    val onOrangeCard: Color
    /**
     * The docCard trio is blue50 with blue500 and blue400 content in the light set, and gray700
     * with gray50 for both content colours in the dark set.
     */
    val docCard: Color
    val onDocCard: Color
    val onDocCardLight: Color
    /**
     * Fields from here down ignore the constructor arguments, so they hold the same colours in
     * every instance.
     */
    val modalScrim: Color
    val avatarGradientStart: Color
    val avatarGradientEnd: Color
    val onAvatarGradient: Color
    val greenGradientStart: Color
    val greenGradientEnd: Color
    val onGreenGradient: Color
    val redGradientStart: Color
    val redGradientEnd: Color
    val onRedGradient: Color
    val orangeGradientStart: Color
    val orangeGradientEnd: Color
    val onOrangeGradient: Color
    val plotFirstColor: Color
    val plotSecondColor: Color
    val plotThirdColor: Color
    val plotFourthColor: Color
    val itemDeepGreen: Color
    val itemDeepRed: Color
    val itemDeepGray: Color
    val itemLightGreen: Color
    val itemLightRed: Color
    val itemLightGray: Color
    val itemOrange: Color
    val messageIncomingBackground: Color
    val messageIncomingContent: Color
    val messageOutgoingBackground: Color
    val messageOutgoingContent: Color

    /**
     * Arguments are stored first and the fixed fields follow. Several fixed fields copy a field
     * set earlier in this block, which Kotlin accepts only when the source is assigned above the
     * copy.
     */
    init {
        this.systemBarsColor = systemBarsColor
        this.primaryLight = AppPalette.primaryLight
        this.onSurfaceGray = onSurfaceGray
        this.onSurfaceGrayLight = onSurfaceGrayLight
        this.onSurfaceGrayDark = onSurfaceGrayDark
        this.placeholder = placeholder
        this.placeholderHighlight = placeholderHighlight
        this.grayCard = grayCard
        this.grayCardVariant = grayCardVariant
        this.onGrayCard = onGrayCard
        this.onGrayCardLight = onGrayCardLight
        this.redCard = redCard
        this.onRedCard = onRedCard
        this.orangeCard = orangeCard
        this.onOrangeCard = onOrangeCard
        this.docCard = docCard
        this.onDocCard = onDocCard
        this.onDocCardLight = onDocCardLight
        // Black at 40% alpha, the same for both themes.
        modalScrim = Color.Black.copy(alpha = 0.4f)
        avatarGradientStart = AppPalette.green400
        avatarGradientEnd = AppPalette.green500
        onAvatarGradient = Color.White
        // The green, red and orange gradient ends are literal ARGB values rather than AppPalette
        // shades, so palette edits leave them unchanged.
        greenGradientStart = Color(0xFF33B083)
        greenGradientEnd = Color(0xFF3FBBBB)
        // The on-gradient colours form a chain: onGreenGradient copies onAvatarGradient,
        // onRedGradient copies onGreenGradient and onOrangeGradient copies onRedGradient. All four
        // are therefore white, and they follow any change to onAvatarGradient.
        onGreenGradient = onAvatarGradient
        redGradientStart = Color(0xFFF33249)
        redGradientEnd = Color(0xFFF42B7F)
        onRedGradient = onGreenGradient
        orangeGradientStart = Color(0xFFB76421)
        orangeGradientEnd = Color(0xFFFFA742)
        onOrangeGradient = onRedGradient
        // plotFirstColor copies avatarGradientStart, and itemLightGreen and
        // messageIncomingBackground copy it in turn, so all four resolve to AppPalette.green400.
        plotFirstColor = avatarGradientStart
        plotSecondColor = AppPalette.gray300
        plotThirdColor = AppPalette.green600
        plotFourthColor = AppPalette.blue400
        // Resolves through avatarGradientEnd to AppPalette.green500.
        itemDeepGreen = avatarGradientEnd
        itemDeepRed = AppPalette.red500
        itemDeepGray = AppPalette.gray500
        itemLightGreen = plotFirstColor
        itemLightRed = AppPalette.red400
        // Copies plotSecondColor, so it is AppPalette.gray300.
        itemLightGray = plotSecondColor
        itemOrange = AppPalette.orange400
        messageIncomingBackground = itemLightGreen
        // Continues the on-gradient chain, and messageOutgoingContent copies this field, so both
        // message content colours are white.
        messageIncomingContent = onOrangeGradient
        messageOutgoingBackground = AppPalette.blue500
        messageOutgoingContent = messageIncomingContent
    }

    /**
     * Checks reference, then type, then all 46 fields in declaration order, returning false at the
     * first differing Color. A new field must be added here as well as to hashCode and toString,
     * or instances that differ only in that field would compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtendedColors) return false

        if (systemBarsColor != other.systemBarsColor) return false
        if (primaryLight != other.primaryLight) return false
        if (onSurfaceGray != other.onSurfaceGray) return false
        if (onSurfaceGrayLight != other.onSurfaceGrayLight) return false
        if (onSurfaceGrayDark != other.onSurfaceGrayDark) return false
        if (placeholder != other.placeholder) return false
        if (placeholderHighlight != other.placeholderHighlight) return false
        if (grayCard != other.grayCard) return false
        if (grayCardVariant != other.grayCardVariant) return false
        if (onGrayCard != other.onGrayCard) return false
        if (onGrayCardLight != other.onGrayCardLight) return false
        if (redCard != other.redCard) return false
        if (onRedCard != other.onRedCard) return false
        if (orangeCard != other.orangeCard) return false
        if (onOrangeCard != other.onOrangeCard) return false
        if (docCard != other.docCard) return false
        if (onDocCard != other.onDocCard) return false
        if (onDocCardLight != other.onDocCardLight) return false
        if (modalScrim != other.modalScrim) return false
        if (avatarGradientStart != other.avatarGradientStart) return false
        if (avatarGradientEnd != other.avatarGradientEnd) return false
        if (onAvatarGradient != other.onAvatarGradient) return false
        if (greenGradientStart != other.greenGradientStart) return false
        if (greenGradientEnd != other.greenGradientEnd) return false
        if (onGreenGradient != other.onGreenGradient) return false
        if (redGradientStart != other.redGradientStart) return false
        if (redGradientEnd != other.redGradientEnd) return false
        if (onRedGradient != other.onRedGradient) return false
        if (orangeGradientStart != other.orangeGradientStart) return false
        if (orangeGradientEnd != other.orangeGradientEnd) return false
        if (onOrangeGradient != other.onOrangeGradient) return false
        if (plotFirstColor != other.plotFirstColor) return false
        if (plotSecondColor != other.plotSecondColor) return false
        if (plotThirdColor != other.plotThirdColor) return false
        if (plotFourthColor != other.plotFourthColor) return false
        if (itemDeepGreen != other.itemDeepGreen) return false
        if (itemDeepRed != other.itemDeepRed) return false
        if (itemDeepGray != other.itemDeepGray) return false
        if (itemLightGreen != other.itemLightGreen) return false
        if (itemLightRed != other.itemLightRed) return false
        if (itemLightGray != other.itemLightGray) return false
        if (itemOrange != other.itemOrange) return false
        if (messageIncomingBackground != other.messageIncomingBackground) return false
        if (messageIncomingContent != other.messageIncomingContent) return false
        if (messageOutgoingBackground != other.messageOutgoingBackground) return false
        if (messageOutgoingContent != other.messageOutgoingContent) return false

        return true
    }

    /**
     * Starts from the hash of systemBarsColor and folds in every other field as 31 * result +
     * hash, in the same order as equals; a running value of 2 and a next hash of 5 give 67, and
     * Int overflow wraps. Covering the same fields as equals keeps equal instances on equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = systemBarsColor.hashCode()
        result = 31 * result + primaryLight.hashCode()
        result = 31 * result + onSurfaceGray.hashCode()
        result = 31 * result + onSurfaceGrayLight.hashCode()
        result = 31 * result + onSurfaceGrayDark.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + placeholderHighlight.hashCode()
        result = 31 * result + grayCard.hashCode()
        result = 31 * result + grayCardVariant.hashCode()
        result = 31 * result + onGrayCard.hashCode()
        result = 31 * result + onGrayCardLight.hashCode()
        result = 31 * result + redCard.hashCode()
        result = 31 * result + onRedCard.hashCode()
        result = 31 * result + orangeCard.hashCode()
        result = 31 * result + onOrangeCard.hashCode()
        result = 31 * result + docCard.hashCode()
        result = 31 * result + onDocCard.hashCode()
        result = 31 * result + onDocCardLight.hashCode()
        result = 31 * result + modalScrim.hashCode()
        result = 31 * result + avatarGradientStart.hashCode()
        result = 31 * result + avatarGradientEnd.hashCode()
        result = 31 * result + onAvatarGradient.hashCode()
        result = 31 * result + greenGradientStart.hashCode()
        result = 31 * result + greenGradientEnd.hashCode()
        result = 31 * result + onGreenGradient.hashCode()
        result = 31 * result + redGradientStart.hashCode()
        result = 31 * result + redGradientEnd.hashCode()
        result = 31 * result + onRedGradient.hashCode()
        result = 31 * result + orangeGradientStart.hashCode()
        result = 31 * result + orangeGradientEnd.hashCode()
        result = 31 * result + onOrangeGradient.hashCode()
        result = 31 * result + plotFirstColor.hashCode()
        result = 31 * result + plotSecondColor.hashCode()
        result = 31 * result + plotThirdColor.hashCode()
        result = 31 * result + plotFourthColor.hashCode()
        result = 31 * result + itemDeepGreen.hashCode()
        result = 31 * result + itemDeepRed.hashCode()
        result = 31 * result + itemDeepGray.hashCode()
        result = 31 * result + itemLightGreen.hashCode()
        result = 31 * result + itemLightRed.hashCode()
        result = 31 * result + itemLightGray.hashCode()
        result = 31 * result + itemOrange.hashCode()
        result = 31 * result + messageIncomingBackground.hashCode()
        result = 31 * result + messageIncomingContent.hashCode()
        result = 31 * result + messageOutgoingBackground.hashCode()
        result = 31 * result + messageOutgoingContent.hashCode()
        return result
    }

    /**
     * Lists every field as name=value in declaration order, with each value in Color's own string
     * form.
     */
    override fun toString(): String = "ExtendedColors(systemBarsColor=${systemBarsColor}, primaryLight=${primaryLight}, onSurfaceGray=${onSurfaceGray}, onSurfaceGrayLight=${onSurfaceGrayLight}, onSurfaceGrayDark=${onSurfaceGrayDark}, placeholder=${placeholder}, placeholderHighlight=${placeholderHighlight}, grayCard=${grayCard}, grayCardVariant=${grayCardVariant}, onGrayCard=${onGrayCard}, onGrayCardLight=${onGrayCardLight}, redCard=${redCard}, onRedCard=${onRedCard}, orangeCard=${orangeCard}, onOrangeCard=${onOrangeCard}, docCard=${docCard}, onDocCard=${onDocCard}, onDocCardLight=${onDocCardLight}, modalScrim=${modalScrim}, avatarGradientStart=${avatarGradientStart}, avatarGradientEnd=${avatarGradientEnd}, onAvatarGradient=${onAvatarGradient}, greenGradientStart=${greenGradientStart}, greenGradientEnd=${greenGradientEnd}, onGreenGradient=${onGreenGradient}, redGradientStart=${redGradientStart}, redGradientEnd=${redGradientEnd}, onRedGradient=${onRedGradient}, orangeGradientStart=${orangeGradientStart}, orangeGradientEnd=${orangeGradientEnd}, onOrangeGradient=${onOrangeGradient}, plotFirstColor=${plotFirstColor}, plotSecondColor=${plotSecondColor}, plotThirdColor=${plotThirdColor}, plotFourthColor=${plotFourthColor}, itemDeepGreen=${itemDeepGreen}, itemDeepRed=${itemDeepRed}, itemDeepGray=${itemDeepGray}, itemLightGreen=${itemLightGreen}, itemLightRed=${itemLightRed}, itemLightGray=${itemLightGray}, itemOrange=${itemOrange}, messageIncomingBackground=${messageIncomingBackground}, messageIncomingContent=${messageIncomingContent}, messageOutgoingBackground=${messageOutgoingBackground}, messageOutgoingContent=${messageOutgoingContent})"
}
