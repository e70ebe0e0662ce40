/*
 * Fetches address, Inn and Bik suggestions from DaDataApi for a query string. Each method returns
 * an empty list at once for a blank query. Otherwise it waits one second, calls the API through
 * ApiCall.execute, and turns any non-Success result into an empty list, the same as a blank query
 * gives.
 */
package app.data

import api.DaDataApi
import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import kotlinx.coroutines.delay
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

class DaDataRepositoryImpl(val daDataApi: DaDataApi) : DaDataSuggestionsApi {

    override suspend fun suggestAddress(query: String): List<RDaDataAddressSuggestion> {
        if (query.isNullOrBlank()) {
            return listOf()
        }
        // Waits 1,000 ms before each request, and only non-blank queries wait; delay is
        // cancellable, so cancelling the coroutine here drops the call before it is sent.
        delay(1_000)
        return when (val response = ApiCall.execute { daDataApi.getAddressSuggestions(query) }) {
            is ResultWrapper.Success -> response.data
            else -> listOf()
        }
    }

    override suspend fun suggestTaxpayerType(
        query: String,
        type: RWorkmanTaxpayerType.Id
    ): List<RDaDataInnSuggestion> {
        // SMZ and NP types never reach the API and always get an empty list.
        if (query.isNullOrBlank() || type in listOf(RWorkmanTaxpayerType.Id.SMZ, RWorkmanTaxpayerType.Id.NP)) {
            return listOf()
        }
        // Maps the type to the prefix every kept value must start with. Any other id gives an
        // empty prefix, and every string starts with it, so all results pass. For example, type IP
        // keeps a value starting with ИП but drops one starting with ООО.
        val resultFilterPrefix = when (type) {
            RWorkmanTaxpayerType.Id.IP -> "ИП"
            RWorkmanTaxpayerType.Id.OOO -> "ООО"
            RWorkmanTaxpayerType.Id.AO -> "АО"
            else -> ""
        }
        delay(1_000)
        // Keep only suggestions whose value starts with the legal form prefix
        return when (val response = ApiCall.execute { daDataApi.getInnSuggestions(query) }) {
            is ResultWrapper.Success -> response.data.filter { it.value.startsWith(resultFilterPrefix) }
            else -> listOf()
        }
    }

    override suspend fun suggestBank(query: String): List<RDaDataBikSuggestion> {
        if (query.isNullOrBlank()) {
            return listOf()
        }
        delay(1_000)
        return when (val response = ApiCall.execute { daDataApi.getBikSuggestions(query) }) {
            is ResultWrapper.Success -> response.data
            else -> listOf()
        }
    }
}
