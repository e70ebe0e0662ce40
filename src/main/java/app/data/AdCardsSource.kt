/*
 * Declares a refreshable source of ad card content, with its count, title, style, on/off switch
 * and timeout.
 */
package app.data

import app.config.SmzCreateLinks
import ru.dravitia.mobile.core_data.data.local.model.AdCardContent

interface AdCardsSource {
    fun getAdCards(): List<AdCardContent>
    suspend fun refresh()
    fun getCount(): Int
    fun getTitle(): String
    fun getStyle(): SmzCreateLinks
    fun isEnabled(): Boolean
    fun getTimeout(): Long
}
