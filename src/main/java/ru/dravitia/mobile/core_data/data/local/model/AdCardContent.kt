/*
 * Decoded with kotlinx.serialization; both enums are matched by constant name, so the config must
 * spell them exactly as declared, for example Coin or Green.
 */
package ru.dravitia.mobile.core_data.data.local.model

import kotlinx.serialization.Serializable

/**
 * One promotional card of the home screen, read from the remote config key "adCardContent".
 */
@Serializable
data class AdCardContent(
    val title: String,
    val message: String,
    val url: String,
    val icon: Icon,
    val background: Background,
) {
    @Serializable
    enum class Icon { Coin, BottleAndGlass, Sun }

    @Serializable
    enum class Background { Green, Orange }
}
