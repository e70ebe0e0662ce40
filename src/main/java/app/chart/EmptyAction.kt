/*
 * No-op callback that returns Unit; TopAppBar uses it as its default back action.
 */
package app.chart

class EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
