/*
 * Maps a form field key to its display name through two parallel string arrays.
 */
package document

import android.content.Context
import ru.dravitia.mobile.R

/** Names the fields of a workman's documents, by the keys the documents form sends them under. */
object DocumentFieldUtils {
    /** The field's name for the screen; a key the form doesn't have is shown as it is. */
    fun getFieldName(context: Context, key: String): String {
        val index = context.resources.getStringArray(R.array.document_field_keys).indexOf(key)
        // The arrays are matched by position: the key's index in document_field_keys picks the
        // name at the same index, so both arrays must keep the same order and length.
        return if (index < 0) key else context.resources.getStringArray(R.array.document_field_names)[index]
    }
}
