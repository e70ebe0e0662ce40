/*
 * Click callback that takes the "url" annotations covering the clicked offset in the given text
 * and opens each one's value through the context.
 */
package app.inn.input

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.workman.details.openUrl

class UrlClickHandler(
    private val annotatedText: AnnotatedString,
    private val context: Context
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        // Start and end both equal the offset, so only annotations spanning that character match;
        // with no match the loop does nothing.
        for (url in annotatedText.getStringAnnotations(
            "url", offset, offset
        )) {
            val url = url.item
            context.openUrl(url)
        }
    }
}
