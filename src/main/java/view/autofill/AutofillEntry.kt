package view.autofill

/**
 * One fillable field: the autofill hints it accepts and where a filled value goes.
 */
data class AutofillEntry(
    val autofillHints: List<String> = emptyList(),
    val onFill: ((String) -> Unit)? = null,
)
