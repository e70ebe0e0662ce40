package app.data

import kotlinx.coroutines.flow.Flow
import ru.dravitia.mobile.core_data.data.local.model.AdCardContent

/**
 * Interface for card info requests.
 */
interface AdRepo {

    /**
     * Returns processed card info.
     */
    fun getAdCardContent(): Flow<AdCardContent?>

    /**
     * Marks the current card as dismissed and picks another one.
     */
    suspend fun dismissAdCardContent()
}
