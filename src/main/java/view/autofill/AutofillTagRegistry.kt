/*
 * Keeps a mutable map of autofill entries keyed by string tag.
 */
package view.autofill

class AutofillTagRegistry {

    val entries = mutableMapOf<String, AutofillEntry>()

}
