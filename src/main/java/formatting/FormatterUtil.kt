package formatting

import android.content.Context
import ru.dravitia.mobile.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField

/** Texts for the values that notifications report. */
object FormatterUtil {
    /** The name of a kind of document, as a notice shows it. */
    fun documentTypeName(context: Context, type: RNWorkmanDocumentField.DocumentType): String =
        context.resources.getStringArray(R.array.document_type_names)[type.ordinal]
}
