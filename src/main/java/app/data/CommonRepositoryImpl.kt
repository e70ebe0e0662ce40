/*
 * Fetches the current user, service groups, balance, cities and accounts through ApiCall.execute,
 * which wraps each API call in a ResultWrapper. getCurrentUser also stores a successful user in a
 * state flow, which getDataSource exposes, and then sends the user's identifiers to Analytics and
 * Yandex Metrica. getCities and getAccounts turn any non-success result into an empty list, so
 * callers cannot tell a failed request from an empty match.
 */
package app.data

import api.CatalogApi
import api.ProfileApi
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RAccountCollection
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanBalance

class CommonRepositoryImpl(
    private val commonApi: CatalogApi,
    private val coreApi: ProfileApi
) : RemoteDataSource {
    /**
     * Starts as null and is written only by a successful getCurrentUser, so a failed call keeps the earlier
     * user.
     */
    private val userState = MutableStateFlow<RCurrentUser?>(null)

    override suspend fun getCurrentUser(): ResultWrapper<RCurrentUser> =
        ApiCall.execute {
            coreApi.getCurrentUser()
        }.also { result ->
            if (result is ResultWrapper.Success) {
                // The state is updated before the analytics block runs, so an exception thrown
                // inside runCatching cannot stop the cached user from changing.
                userState.value = result.data
                // Analytics; any failure here is ignored
                result.data.let { user ->
                    runCatching {
                        Analytics.setUserId(user.id.toString())
                        // When workman is null, workman?.id.toString() yields the literal string
                        // "null", so the three workman entries are still sent, each with the value
                        // "null".
                        user.workman.let { workman ->
                            val values = mapOf(
                                "userId" to user.id.toString(),
                                "phoneNumber" to user.phoneNumber,
                                "workmanId" to workman?.id.toString(),
                                "workmanTaxTypeId" to workman?.taxpayerType?.id.toString(),
                                "workmanCitizenship" to workman?.citizenship?.id.toString(),
                            )
                            Analytics.setUserProperties(values)
                            // Yandex Metrica
                            UserProfile.newBuilder()
                                .apply(Attribute.name().withValue(user.name))
                                .apply {
                                    for (value in values) {
                                        // Each map entry becomes a custom string attribute under
                                        // the same key used for the Analytics properties, so both
                                        // sinks receive identical values.
                                        apply(Attribute.customString(value.key).withValue(value.value))
                                    }
                                }
                                .build()
                                .let(YandexMetrica::reportUserProfile)
                        }
                    }
                }
            }
        }

    override suspend fun getServiceGroups(): ResultWrapper<List<RServiceGroupFull>> = ApiCall.execute {
        commonApi.getServiceGroups()
    }

    override suspend fun getWorkmanBalance(): ResultWrapper<RWorkmanBalance> = ApiCall.execute {
        coreApi.getWorkmanBalance()
    }

    /**
     * A null query is sent as an empty filter.
     */
    override suspend fun getCities(query: String?): List<RCity> =
        ApiCall.execute { commonApi.getCities(filter = query.orEmpty()) }.let { result ->
            when (result) {
                is ResultWrapper.Success -> result.data
                else -> emptyList()
            }
        }

    /**
     * Only the first page of up to 10 accounts is requested, and later pages are never fetched.
     */
    override suspend fun getAccounts(query: String?): List<RAccountList> =
        ApiCall.execute { commonApi.getAccounts(page = 1, perPage = 10, filter = query.orEmpty()) }
            .let { result ->
                when (result) {
                    is ResultWrapper.Success -> result.data.items
                    else -> emptyList()
                }
            }

    /**
     * Returns the same MutableStateFlow instance that getCurrentUser writes to, so a collector
     * sees each new user and any caller can also overwrite it.
     */
    override fun getDataSource(): MutableStateFlow<RCurrentUser?> = userState
}
