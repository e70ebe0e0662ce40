/*
 * Adapts the restore callback to a text click handler that takes an offset and ignores it.
 */
package app.environment

/**
 * Click on the restore link text: the whole label is the link, so any offset opens restore.
 */
class RestoreLinkClickHandler(private val onRestoreClick: () -> Unit) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        onRestoreClick()
    }
}
