package app.mask

import androidx.compose.ui.text.input.VisualTransformation
import app.auth.regcontext.LazyFactory
import app.logging.Logger

class InputMask(
    val onValueChange: (String) -> Unit,
    val pattern: Regex? = null,
    val template: String? = null,
    val listener: ((String) -> Unit)? = null,
    val alwaysVisible: Boolean = false,
) {
    init {
        Logger.log("Created mask")
    }

    companion object {
        val phonePattern = Regex("7\\d{0,10}")
        val amountPattern = Regex("[1-9]\\d{0,5}([,.]\\d{0,2})?")
        val digitsPattern = Regex("\\d+")
        val digitPattern = Regex("\\d")
        val cyrillicWordsPattern = Regex("([\u0410-\u042f\u0430-\u044f\u0401\u0451]+[ -])*[\u0410-\u042f\u0430-\u044f\u0401\u0451]*")
    }

    fun applyMask(string: String): String {
        if (template == null) return string

        var newSourceString = ""
        var i = 0

        for (c in template) {
            when {
                c == 'Q' -> {
                    // Filling stops at the first Q without input, dropping the rest of the
                    // template, so "QQ-QQ" with "12" gives "12".
                    if (i >= string.length) break // We run out of input values
                    newSourceString += string[i]
                    i++
                }

                else     -> newSourceString += c
            }
        }

        return when {
            // Input beyond the template's Q slots is appended unmasked, e.g. "Q-Q" with "123"
            // gives "1-23".
            i < string.length -> newSourceString + string.substring(i)
            else              -> newSourceString
        }
    }

    // Identity transformation when no template is set
    internal val visualTransformation = LazyFactory.synchronizedLazy {
        when (template) {
            null -> VisualTransformation.None
            else -> MaskTransformation(this)
        }
    }

    val positions = LazyFactory.synchronizedLazy {
        template?.let {
            // 0 index: current transformed (template) offset, as OffsetMapping reads it
            // 1 index: valid mask length, the original text's offset

            var validTransformed = 0
            var transformedOffset = 0

            // Each pair holds the template position and the Q slots filled so far, e.g. "Q-Q" gives
            // (1,1), (2,1), (3,2).
            ArrayList<Pair<Int, Int>>(it.length).apply {
                for (c in it) {
                    transformedOffset++
                    if (c == 'Q') validTransformed++
                    add(transformedOffset to validTransformed)
                }
            }
        }
    }

    internal val offsetMapping = LazyFactory.synchronizedLazy {
        OffsetMapping(positions.value)
    }
}
