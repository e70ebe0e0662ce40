/*
 * Decoded by constant name, either MAN or WOMAN.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
enum class Gender { MAN, WOMAN }
