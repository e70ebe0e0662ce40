package app.data

import kotlinx.coroutines.flow.MutableStateFlow
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanBalance

/**
 * DataSource for the repository which is need to get data from the remote storage.
 * The current user, catalog and balance report failure through ResultWrapper, so callers handle
 * network errors without catching exceptions; the lookup calls return plain lists.
 */
interface RemoteDataSource {
    // COMMON
    suspend fun getCurrentUser(): ResultWrapper<RCurrentUser>
    suspend fun getServiceGroups(): ResultWrapper<List<RServiceGroupFull>>
    suspend fun getWorkmanBalance(): ResultWrapper<RWorkmanBalance>
    suspend fun getCities(query: String?): List<RCity>
    suspend fun getAccounts(query: String?): List<RAccountList>

    /**
     * Holds the user stored by the last successful getCurrentUser, and null before that.
     */
    fun getDataSource(): MutableStateFlow<RCurrentUser?>
}
