/*
 * Supplies background and content colour pairs for state cards: four deep pairs and six light
 * pairs, all taken from AppPalette shades or white. The constructor takes no arguments and init
 * reads only AppPalette vals, so instances built once AppPalette's init block has run hold
 * identical colours and compare equal. equals, hashCode and toString are written by hand over all
 * 20 fields.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

internal class StateCardColors {

    /**
     * Among the deep pairs, green, red and gray put white content on green400, red400 and gray500,
     * while orange puts orange500 on the paler orange100.
     */
    val deepGreenBackground: Color
    val deepGreenContent: Color
    val deepRedBackground: Color
    val deepRedContent: Color
    val deepOrangeBackground: Color
    val deepOrangeContent: Color
    val deepGrayBackground: Color
    val deepGrayContent: Color

    /**
     * The light pairs put a stronger shade on a pale one, for example red400 on red50, blue500 on
     * blue100 and orange800 on orange50.
     */
    val lightGreenBackground: Color
    val lightGreenContent: Color
    val lightRedBackground: Color
    val lightRedContent: Color
    val lightOrangeBackground: Color
    val lightOrangeContent: Color
    val lightGrayBackground: Color
    val lightGrayContent: Color
    val lightBlueBackground: Color
    val lightBlueContent: Color
    val lightVioletBackground: Color
    val lightVioletContent: Color

    /**
     * Some fields copy a field assigned earlier in this block instead of reading AppPalette.
     * Kotlin rejects reading a val before its assignment, so each source must stay above its
     * copies.
     */
    init {
        deepGreenBackground = AppPalette.green400
        deepGreenContent = Color.White
        deepRedBackground = AppPalette.red400
        // deepRedContent copies deepGreenContent and deepGrayContent copies deepRedContent, so all
        // three resolve to white.
        deepRedContent = deepGreenContent
        deepOrangeBackground = AppPalette.orange100
        deepOrangeContent = AppPalette.orange500
        deepGrayBackground = AppPalette.gray500
        deepGrayContent = deepRedContent
        lightGreenBackground = AppPalette.primaryLight
        lightGreenContent = AppPalette.green500
        lightRedBackground = AppPalette.red50
        // Reuses deepRedBackground, so red400 serves as both a deep background and light content,
        // and changing that one assignment changes both.
        lightRedContent = deepRedBackground
        lightOrangeBackground = AppPalette.orange50
        lightOrangeContent = AppPalette.orange800
        lightGrayBackground = AppPalette.gray100
        // Reuses deepGrayBackground in the same way, giving gray500.
        lightGrayContent = deepGrayBackground
        lightBlueBackground = AppPalette.blue100
        lightBlueContent = AppPalette.blue500
        lightVioletBackground = AppPalette.violetLight
        lightVioletContent = AppPalette.violetDark
    }

    /**
     * Checks reference, then type, then the 20 fields in declaration order, returning false at the
     * first mismatch. A new field must be added here as well as to hashCode and toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateCardColors) return false
        if (deepGreenBackground != other.deepGreenBackground) return false
        if (deepGreenContent != other.deepGreenContent) return false
        if (deepRedBackground != other.deepRedBackground) return false
        if (deepRedContent != other.deepRedContent) return false
        if (deepOrangeBackground != other.deepOrangeBackground) return false
        if (deepOrangeContent != other.deepOrangeContent) return false
        if (deepGrayBackground != other.deepGrayBackground) return false
        if (deepGrayContent != other.deepGrayContent) return false
        if (lightGreenBackground != other.lightGreenBackground) return false
        if (lightGreenContent != other.lightGreenContent) return false
        if (lightRedBackground != other.lightRedBackground) return false
        if (lightRedContent != other.lightRedContent) return false
        if (lightOrangeBackground != other.lightOrangeBackground) return false
        if (lightOrangeContent != other.lightOrangeContent) return false
        if (lightGrayBackground != other.lightGrayBackground) return false
        if (lightGrayContent != other.lightGrayContent) return false
        if (lightBlueBackground != other.lightBlueBackground) return false
        if (lightBlueContent != other.lightBlueContent) return false
        if (lightVioletBackground != other.lightVioletBackground) return false
        if (lightVioletContent != other.lightVioletContent) return false

        return true
    }

    /**
     * Folds the field hashes as 31 * result + hash in the same order as equals, so equal instances
     * hash alike; Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = deepGreenBackground.hashCode()
        result = 31 * result + deepGreenContent.hashCode()
        result = 31 * result + deepRedBackground.hashCode()
        result = 31 * result + deepRedContent.hashCode()
        result = 31 * result + deepOrangeBackground.hashCode()
        result = 31 * result + deepOrangeContent.hashCode()
        result = 31 * result + deepGrayBackground.hashCode()
        result = 31 * result + deepGrayContent.hashCode()
        result = 31 * result + lightGreenBackground.hashCode()
        result = 31 * result + lightGreenContent.hashCode()
        result = 31 * result + lightRedBackground.hashCode()
        result = 31 * result + lightRedContent.hashCode()
        result = 31 * result + lightOrangeBackground.hashCode()
        result = 31 * result + lightOrangeContent.hashCode()
        result = 31 * result + lightGrayBackground.hashCode()
        result = 31 * result + lightGrayContent.hashCode()
        result = 31 * result + lightBlueBackground.hashCode()
        result = 31 * result + lightBlueContent.hashCode()
        result = 31 * result + lightVioletBackground.hashCode()
        result = 31 * result + lightVioletContent.hashCode()
        return result
    }

    /**
     * Concatenates name=value for every field in declaration order, with a comma and space between
     * entries and none after the last.
     */
    override fun toString(): String = "StateCardColors(" +
            "deepGreenBackground=${deepGreenBackground}, " +
            "deepGreenContent=${deepGreenContent}, " +
            "deepRedBackground=${deepRedBackground}, " +
            "deepRedContent=${deepRedContent}, " +
            "deepOrangeBackground=${deepOrangeBackground}, " +
            "deepOrangeContent=${deepOrangeContent}, " +
            "deepGrayBackground=${deepGrayBackground}, " +
            "deepGrayContent=${deepGrayContent}, " +
            "lightGreenBackground=${lightGreenBackground}, " +
            "lightGreenContent=${lightGreenContent}, " +
            "lightRedBackground=${lightRedBackground}, " +
            "lightRedContent=${lightRedContent}, " +
            "lightOrangeBackground=${lightOrangeBackground}, " +
            "lightOrangeContent=${lightOrangeContent}, " +
            "lightGrayBackground=${lightGrayBackground}, " +
            "lightGrayContent=${lightGrayContent}, " +
            "lightBlueBackground=${lightBlueBackground}, " +
            "lightBlueContent=${lightBlueContent}, " +
            "lightVioletBackground=${lightVioletBackground}, " +
            "lightVioletContent=${lightVioletContent}" +
            ")"
}
