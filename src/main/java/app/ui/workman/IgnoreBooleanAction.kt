/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package app.ui.workman

val IgnoreBooleanAction = object : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
