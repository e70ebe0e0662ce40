/*
 * Bundles an entry supplier, a tag registry and an optional fill callback.
 */
package view.autofill

data class AutofillState(
    val autofillProvider: () -> AutofillEntry,
    val autofillTree: AutofillTagRegistry,
    val onFill: ((String) -> Unit)? = null,
)
