/*
 * One-off effects of job signing: the signed JobSummary, a parsed ErrorResponse, or a prompt to
 * show the app review.
 */
package app.viewmodel.effects

import summary.JobSummary
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

sealed class JobSignEffect {
    data object ShowAppReview : JobSignEffect()

    data class Signed(
        val result: JobSummary,
    ) : JobSignEffect()

    data class Error(
        val error: ErrorResponse,
    ) : JobSignEffect()
}
