package interaction

import flow.EventCollector
import runtime.MutableStateCell

class PressInteractionEmitter(
    private val list: MutableList<SignTabContent>,
    private val isPressed: MutableStateCell<Boolean>,
) : EventCollector<Interaction> {
    /**
     * PressRelease and PressCancel both remove their press. Pressed stays true while any
     * SignTabContent remains unmatched.
     */
    override suspend fun emit(value: Interaction) {
        when (value) {
            is SignTabContent -> list.add(value)
            is PressRelease -> list.remove(value.press)
            is PressCancel -> list.remove(value.press)
        }
        isPressed.value = list.isNotEmpty()
    }
}
