/*
 * Declares a two-argument function type: invoke takes P1 and P2, returning R.
 */
package functiontypes

public interface Function2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
