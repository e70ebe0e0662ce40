/*
 * Implements HomeRepository over two API clients: edoMeApi serves only the current-user lookup and
 * homeApi serves every other call. Single requests are wrapped by ApiCall.execute, or by
 * ApiCall.executeAction for act signing, so each suspend method returns a ResultWrapper. The two
 * list methods build Paging Pagers whose factories create a new paging source on demand. The class
 * keeps no mutable state beyond the injected APIs.
 */
package feature.home.repository

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import app.contract.isoDateFormat
import feature.home.data.CurrentUserApi
import feature.home.data.HomeApi
import feature.home.data.JobInvitePagingSource
import feature.home.data.JobPagingSource
import java.util.Calendar
import app.jalvenia.RJobListFilters
import kotlinx.coroutines.flow.Flow
import app.logging.Logger
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId
import ru.dravitia.mobile.feature_home.data.remote.request.JobListFilters
import ru.dravitia.mobile.feature_home.data.remote.request.RSignDocumentsRequest
import ru.dravitia.mobile.feature_home.data.remote.response.REdoCurrentUser
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo
import summary.JobSummary

class HomeRepositoryImpl(
    private val homeApi: HomeApi,
    private val edoMeApi: CurrentUserApi
) : HomeRepository {
    override suspend fun getWorkmanHome(): ResultWrapper<RWorkmanHomeObject> =
        ApiCall.execute {
            homeApi.fetchWorkmanHome()
        }

    override suspend fun getSmzAccountInfo(): ResultWrapper<RWorkmanTaxpayerAccountInfo> =
        ApiCall.execute {
            homeApi.fetchTaxpayerAccountInfo()
        }

    override suspend fun getEdoMe(): ResultWrapper<REdoCurrentUser> =
        ApiCall.execute {
            edoMeApi.fetchCurrentUser()
        }

    override suspend fun signJobActs(jobs: SnapshotStateList<RJob>): ResultWrapper<JobSummary> {
        // A job without an offer or an act is skipped, so the request can carry fewer ids than
        // there are jobs. An empty list still sends a request.
        val acts = jobs.mapNotNull { it.jobOffer?.act?.id }
        val requestBody = RSignDocumentsRequest(acts)
        return when (
            val response = ApiCall.executeAction {
                homeApi.massSignJobDocuments(requestBody)
            }
        ) {
            is ResultWrapper.Success -> {
                // The summary counts every passed job and sums offer prices, using 0 for a missing
                // offer or price. For example, priced jobs 100 and 250 with acts plus one job
                // without an offer send 2 ids and give JobSummary(3, 350f). The sum is a Double,
                // narrowed to Float below.
                val summary = jobs.sumOf {
                    it.jobOffer?.offerPrice?.toDouble() ?: .0
                }
                // The status code of the signing response is kept, while its body is replaced by
                // the locally computed summary.
                ResultWrapper.Success(response.code, JobSummary(jobs.size, summary.toFloat()))
            }

            else -> {
                // ApiCall.executeAction yields either Success or Error here, so anything other than
                // Success is passed on as the Error.
                response as ResultWrapper.Error
            }
        }
    }

    /**
     * Calendar.getInstance() starts from the current moment and only YEAR is replaced. The period
     * therefore carries today's month, day and time in the requested year, formatted by
     * isoDateFormat. A lenient Calendar, which is the default, rolls a leap day moved into a
     * non-leap year over to March 1.
     */
    override suspend fun getFinanceReport(year: Int): ResultWrapper<RWorkmanFinanceYearlyReport> {
        val requestCalendar = Calendar.getInstance()
        requestCalendar.set(Calendar.YEAR, year)
        val date = requestCalendar.time
        val period = isoDateFormat.format(date)
        Logger.log("Year requested: $year")
        Logger.log("Period sent: $period")
        return ApiCall.execute {
            homeApi.fetchWorkmanFinanceYearlyReport(period)
        }
    }

    override fun getJobList(filters: JobListFilters): Flow<PagingData<RJob>> {
        // Pages of 25, the page size the paging source asks for.
        val pagingConfig = PagingConfig(pageSize = 25)
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                val searchStates = when (filters.filterJobOfferCategoryId) {
                    JobOfferCategoryId.TO_ACCEPT -> listOf(RJobOfferState.Status.ACCEPTANCE)
                    JobOfferCategoryId.DISPUTES -> listOf(RJobOfferState.Status.ARBITRATION)
                    JobOfferCategoryId.TO_SIGN -> listOf(RJobOfferState.Status.ACT_REQUIRED)
                    // FULFILLED is the only category that maps to several states at once.
                    JobOfferCategoryId.FULFILLED -> {
                        listOf(
                            RJobOfferState.Status.ACT_SIGNED,
                            RJobOfferState.Status.PAYMENT_WAITING,
                            RJobOfferState.Status.COMPLETED
                        )
                    }
                    JobOfferCategoryId.IN_PROGRESS -> listOf(RJobOfferState.Status.INPROGRESS)
                    else -> null
                }
                JobPagingSource(
                    homeApi,
                    RJobListFilters(
                        filterWorkman = filters.filterWorkman,
                        filterJobOfferState = searchStates
                    )
                )
            }
        ).flow
    }

    /**
     * Uses the same page size as the job list but no filters. Each new source is a fresh
     * JobInvitePagingSource over homeApi.
     */
    override fun getJobInvites(): Flow<PagingData<RJobInvite>> {
        val pagingConfig = PagingConfig(pageSize = 25)
        return Pager(config = pagingConfig, pagingSourceFactory = {
            JobInvitePagingSource(homeApi)
        }).flow
    }
}
