package app.compose

import O0.a_2
import O0.b_2
import q0.D_2
import q0.F_2
import q0.G_2
import q0.X_2
import q0.l_2
import q0.m_2
import q0.v_2

/**
 * Reports width and height swapped, and each intrinsic query passes its size to the opposite axis.
 */
class CenteredMeasurePolicy : v_2 {

    override fun m_2.b(
        measurable: l_2,
        height: Int
    ): Int = measurable.R(height)

    override fun m_2.h(
        measurable: l_2,
        width: Int
    ): Int = measurable.Y(width)

    override fun m_2.k(
        measurable: l_2,
        height: Int
    ): Int = measurable.h(height)

    override fun m_2.r(
        measurable: l_2,
        width: Int
    ): Int = measurable.R(width)

    override fun G_2.t(
        measurable: D_2,
        constraints: Long
    ): F_2 {
        // Measures the child with the incoming constraints unchanged, so its size is in the
        // unswapped orientation.
        val placeable = measurable.b(
            b_2.a(
                a_2.j(constraints),
                a_2.h(constraints),
                a_2.k(constraints),
                a_2.i(constraints)
            )
        )

        // Layout size is (b, a), the placeable's dimensions swapped, e.g. 100x40 becomes 40x100.
        return D(
            placeable.b,
            placeable.a,
            emptyMap(),
        ) {
            // Shift the content so it stays centered in the swapped bounds
            val x = -(placeable.a / 2 - placeable.b / 2)
            // With a=100 and b=40, x = -30 and y = 30.
            val y = -(placeable.b / 2 - placeable.a / 2)
            X_2.a_2.c(placeable, x, y, 0f)
        }
    }
}
