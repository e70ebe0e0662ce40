package ru.dravitia.mobile.feature_home.data.remote.request

import kotlinx.serialization.Serializable

/**
 * Тело запроса на подпись документов
 * @param documentIDs коллекция из id документов
 * @param type тип подписания
 */
@Serializable
data class RSignDocumentsRequest(
    val documentIDs: List<Int>,
    val type: String = "ACT",
)
