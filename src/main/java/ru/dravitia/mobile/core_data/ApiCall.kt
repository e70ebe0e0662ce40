/*
 * The execute method demands a body while executeAction ignores it. Both go through wrap, which
 * turns a thrown exception or a non-2xx response into an Error.
 */
package ru.dravitia.mobile.core_data

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a Retrofit call and wraps its outcome, so repositories never catch exceptions themselves.
 * A non-2xx answer becomes an Error holding HttpException(response).
 */
object ApiCall {

    /**
     * Example: a 200 with a body gives Success(200, body), and a 204 with no body gives
     * Error(IllegalStateException("Empty body in response 204")).
     */
    suspend fun <T : Any> execute(call: suspend () -> Response<out T?>): ResultWrapper<T> =
        wrap(call) { response ->
            val body = response.body()
            if (body != null) {
                ResultWrapper.Success(response.code(), body)
            } else {
                ResultWrapper.Error(IllegalStateException("Empty body in response ${response.code()}"))
            }
        }

    /**
     * For calls whose answer carries nothing the caller needs: any 2xx is Success with Unit.
     */
    suspend fun executeAction(call: suspend () -> Response<*>): ResultWrapper<Unit> =
        wrap(call) { response -> ResultWrapper.Success(response.code(), Unit) }

    private suspend inline fun <R : Response<*>, T> wrap(
        call: suspend () -> R,
        onSuccess: (R) -> ResultWrapper<T>,
    ): ResultWrapper<T> {
        val response = try {
            call()
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stays cancelled instead of being reported as an
            // Error.
            throw e
        } catch (e: Throwable) {
            // Any other failure, such as a lost connection, is returned as an Error before any
            // response exists.
            return ResultWrapper.Error(e)
        }
        // Example: a 404 becomes Error(HttpException(response)), and onSuccess is not called.
        return if (response.isSuccessful) onSuccess(response) else ResultWrapper.Error(HttpException(response))
    }
}
