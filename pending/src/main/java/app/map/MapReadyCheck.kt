package app.map

/**
 * Reports ready only when both the viewport bounds and the point hold a value.
 */
class MapReadyCheck(
    val stateHolder: MapStateHolder
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val hasBounds = stateHolder.viewportBounds.value != null

        // The point is read only when the bounds are present
        return hasBounds && stateHolder.point.value != null
    }
}
