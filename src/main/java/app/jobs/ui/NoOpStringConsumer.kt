/*
 * Shared single-argument function that accepts a string and ignores it.
 */
package app.jobs.ui

class NoOpStringConsumer : (String) -> Unit {
    companion object {
        val instance: NoOpStringConsumer = NoOpStringConsumer()
    }

    override fun invoke(value: String) {

    }
}
