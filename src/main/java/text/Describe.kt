package text

import android.content.Context
import ru.dravitia.mobile.R

/** A document's label for a notice's text; a document sent without one is named in general terms. */
fun describe(context: Context, label: String?): String =
    label?.takeIf { it.isNotBlank() } ?: context.getString(R.string.document_label_unknown)
