package ui.sheet

/**
 * Passes the Int straight to h on the receiver and returns its result.
 */
internal object MinHeightLambda : Function2<q0.l_2, Int, Any> {
    override fun invoke(p1: q0.l_2, p2: Int): Any {
        return p1.h(p2)
    }
}
