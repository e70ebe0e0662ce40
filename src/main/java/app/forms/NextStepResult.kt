package app.forms

import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

/**
 * Auto and manual mark how the next step proceeds; ErrorResult carries the server response.
 */
sealed class NextStepResult {
    data object NextStepAuto : NextStepResult()
    data object NextStepManual : NextStepResult()
    data class ErrorResult(val error: ErrorResponse) : NextStepResult()
}
