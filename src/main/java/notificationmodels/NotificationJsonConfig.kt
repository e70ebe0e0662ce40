/*
 * Applies the notification decoding settings to a kotlinx Json builder.
 */
package notificationmodels

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import ru.dravitia.mobile.feature_notification.data.remote.response.item.RNotification
import ru.dravitia.mobile.feature_notification.data.remote.response.item.RNotificationUnknown

/**
 * The notification Json (DI case 50): items are told apart by their "type" key; a type without
 * its own class is read as [RNotificationUnknown].
 */
object NotificationJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Fields the classes don't declare are skipped instead of failing the decode.
        builder.ignoreUnknownKeys = true
        builder.classDiscriminator = "type"
        builder.serializersModule = SerializersModule {
            // Without this default, an item whose type has no registered subclass would throw and
            // fail the whole page.
            polymorphic(RNotification::class) { defaultDeserializer { RNotificationUnknown.serializer() } }
        }
    }
}
