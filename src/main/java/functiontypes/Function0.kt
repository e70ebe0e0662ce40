/*
 * Declares a zero-argument function type whose invoke returns an R.
 */
package functiontypes

public interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}
