/*
 * Five-parameter function type extending kotlin.Function, with no invoke method declared.
 */
package functiontypes

public interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : kotlin.Function<R>;
