package app.data

import ru.dravitia.mobile.core_data.ResultWrapper
import E6.b0_2
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanBalance

/**
 * DataSource for the repository which is need to get data from the remote storage.
 */
interface RemoteDataSource {

    /**
     * Underlying b0_2 instance exposed to callers as it stands.
     */
    val dataSource: b0_2

    /**
     * Wrapped results let callers handle network errors without catching exceptions.
     */
    suspend fun getCurrentUser(): ResultWrapper<RCurrentUser>

    suspend fun getServiceGroups(): ResultWrapper<List<RServiceGroupFull>>

    /**
     * Returns a plain list, with no ResultWrapper around it; cities are scoped by account tax
     * number.
     */
    suspend fun getCities(accountTaxNumber: String): List<RCity>

    suspend fun getWorkmanBalance(): ResultWrapper<RWorkmanBalance>

    /**
     * Returns a plain list, with no ResultWrapper around it, filtered by the given account type.
     */
    suspend fun getAccountList(accountType: String): List<RAccountList>
}
