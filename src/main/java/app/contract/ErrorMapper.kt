/*
 * Holds a Context so callers can turn a failed ResultWrapper into an ErrorResponse, or into one
 * combined message through getAllErrors, both via mapThrowable.
 */
package app.contract

import android.content.Context
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

class ErrorMapper(private val context: Context) {
    fun toErrorResponse(error: ResultWrapper.Error): ErrorResponse =
        mapThrowable(context, error.throwable)

    fun toErrorMessage(error: ResultWrapper.Error): String =
        mapThrowable(context, error.throwable).getAllErrors()
}
