/*
 * Singleton callback that does nothing; usable wherever a () -> Unit is required.
 */
package app.jobs.ui

internal object EmptyBlock : () -> Unit {

    override fun invoke() {
    }

}
