package app.profile.ui2

/**
 * Обработчик переключателя, который ничего не делает.
 */
object NoOpBooleanHandler : (Boolean) -> Unit {
    /**
     * A single shared instance that ignores every value it is given.
     */
    override fun invoke(value: Boolean) = Unit
}
