package filters


internal data class NamedBudget(
    val budget: Budget,
    val title: String
) {
    /**
     * Returns only the title, so lists that render items by toString show the label.
     */
    override fun toString(): String = title
}
