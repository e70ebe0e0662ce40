/*
 * Visual transformation that shows the raw text through the mask while the stored text stays raw.
 */
package app.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the raw input through the mask's template, with cursor offsets mapped by the mask's
 * offsetMapping.
 */
internal class MaskTransformation(private val mask: InputMask) : VisualTransformation {
    /**
     * offsetMapping.value is read on every filter call, so each pass uses the mapping the mask
     * holds at that moment.
     */
    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(AnnotatedString(mask.applyMask(text.text)), mask.offsetMapping.value)
}
