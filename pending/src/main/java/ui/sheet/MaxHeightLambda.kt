package ui.sheet

/**
 * Passes the Int straight to R on the receiver and returns its result.
 */
internal object MaxHeightLambda : Function2<q0.l_2, Int, Any> {
    override fun invoke(p1: q0.l_2, p2: Int): Any {
        return p1.R(p2)
    }
}
