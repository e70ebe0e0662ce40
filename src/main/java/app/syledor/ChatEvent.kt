/*
 * Events the chat emits: a new-message signal with value-style equality, and an error event that
 * carries its display text.
 */
package app.syledor

sealed class ChatEvent {
    object NewMessageEvent : ChatEvent() {
        override fun toString(): String = "NewMessage"
        override fun equals(other: Any?): Boolean = other is NewMessageEvent
        override fun hashCode(): Int = 1787198079
    }
    data class ErrorEvent(val error: String) : ChatEvent() {
        override fun toString(): String = "Error(error=$error)"
    }
}
