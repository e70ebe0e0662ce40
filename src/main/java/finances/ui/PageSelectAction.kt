/*
 * A callable object that calls onSelect with the index fixed at construction.
 */
package finances.ui

class PageSelectAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
