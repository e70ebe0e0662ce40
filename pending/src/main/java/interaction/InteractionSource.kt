package interaction

import flow.EventChannel

/**
 * Read-only side that exposes the event stream; emitting requires MutableInteractionSource.
 */
interface InteractionSource {
    val interactions: EventChannel<Interaction>
}
