package app.ui.workman

/**
 * Text change callback for a read-only field: input is ignored.
 */
internal object IgnoreTextAction : (String) -> Unit {
    /**
     * Ignores the new text.
     *
     */
    override fun invoke(it: String) {}
}
