/*
 * Declares the data operations of the home feature. Five suspend calls each return one
 * ResultWrapper. Two non-suspending methods return Flow streams of PagingData for jobs and job
 * invites.
 */
package feature.home.repository

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.PagingData
import ru.dravitia.mobile.core_data.ResultWrapper
import kotlinx.coroutines.flow.Flow
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.feature_home.data.remote.request.JobListFilters
import ru.dravitia.mobile.feature_home.data.remote.response.REdoCurrentUser
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo
import summary.JobSummary

interface HomeRepository {
    suspend fun getWorkmanHome(): ResultWrapper<RWorkmanHomeObject>

    suspend fun getSmzAccountInfo(): ResultWrapper<RWorkmanTaxpayerAccountInfo>

    suspend fun getEdoMe(): ResultWrapper<REdoCurrentUser>

    /**
     * The returned JobSummary describes the same jobs that are passed in for signing, not only
     * those the server acted on.
     */
    suspend fun signJobActs(jobs: SnapshotStateList<RJob>): ResultWrapper<JobSummary>

    suspend fun getFinanceReport(year: Int): ResultWrapper<RWorkmanFinanceYearlyReport>

    /**
     * No request is made here. Pages are loaded only while the returned Flow is collected.
     */
    fun getJobList(filters: JobListFilters): Flow<PagingData<RJob>>

    fun getJobInvites(): Flow<PagingData<RJobInvite>>
}
