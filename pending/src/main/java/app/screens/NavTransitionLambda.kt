/*
 * Stores a top-level lambda that takes a scope and returns one call's result.
 */
package app.screens

val NavTransitionLambda = { scope: r.o_2 ->
    r.P_2.c(s.m_2.c(), 2)
}
