package profile.edit

/**
 * A shared stateless callback; every Boolean it receives is discarded.
 */
object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        // Здесь мы ничего не меняем, просто игнорируем
    }
}
