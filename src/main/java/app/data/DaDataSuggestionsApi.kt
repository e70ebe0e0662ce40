/*
 * Declares suspending lookups that take a query string and return suggestion lists for addresses,
 * for taxpayer records of a given taxpayer type id, and for banks.
 */
package app.data

import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

interface DaDataSuggestionsApi {
    suspend fun suggestAddress(query: String): List<RDaDataAddressSuggestion>
    suspend fun suggestTaxpayerType(query: String, taxpayerType: RWorkmanTaxpayerType.Id): List<RDaDataInnSuggestion>
    suspend fun suggestBank(query: String): List<RDaDataBikSuggestion>
}
