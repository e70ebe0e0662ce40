/*
 * Turns any failure into a user-facing ErrorResponse, with text from string resources or, for HTTP
 * 422 and 409, from the server's JSON error body. A body that fails to decode re-enters the same
 * mapping and lands in the deserialization branch. A 401 also broadcasts an auth-error intent
 * limited to this app's package before it returns its message.
 */
package app.contract

import android.content.Context
import android.content.Intent
import kotlinx.serialization.json.decodeFromStream
import app.net.JsonConfig
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import ru.dravitia.mobile.core_data.R
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse409
import java.io.IOException
import java.net.HttpURLConnection

fun mapThrowable(context: Context, e: Throwable): ErrorResponse = when {
    // Any IOException is reported with the no-internet message.
    e is IOException -> {
        val message = context.resources.getString(R.string.no_internet_error)
        ErrorResponse(message)
    }
    e is HttpException -> {
        when (e.code()) {
            // без тела ответа — общее сообщение с кодом
            422 -> {
                // A 422 body is decoded as an ErrorResponse as it stands. A malformed body
                // re-enters mapThrowable and yields the deserialization message. A missing body
                // falls back to the code message.
                e.response()!!.errorBody()?.let {
                    try {
                        JsonConfig.json.decodeFromStream(ErrorResponse.serializer(), it.byteStream())
                    } catch (se: SerializationException) {
                        mapThrowable(context, se)
                    }
                } ?: ErrorResponse(context.resources.getString(R.string.unexpected_error_code, e.code()))
            }
            HttpURLConnection.HTTP_CONFLICT -> {
                // A 409 body has its own shape, and only its error text is carried over into the
                // ErrorResponse.
                e.response()!!.errorBody()?.let {
                    try {
                        JsonConfig.json.decodeFromStream(
                            ErrorResponse409.serializer(),
                            it.byteStream()
                        ).let { error ->
                            val message = error.error
                            ErrorResponse(message)
                        }
                    } catch (se: SerializationException) {
                        mapThrowable(context, se)
                    }
                } ?: ErrorResponse(context.resources.getString(R.string.unexpected_error_code, e.code()))
            }
            HttpURLConnection.HTTP_FORBIDDEN -> {
                val message = context.resources.getString(R.string.forbidden_error)
                ErrorResponse(message)
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // setPackage keeps this broadcast inside the app's own package. The caller still
                // gets the unauthorized message.
                Intent("ru.dravitia.mobile.ACTION_AUTH_ERROR").apply {
                    setPackage(context.packageName)
                }.let { context.sendBroadcast(it) }
                val message = context.resources.getString(R.string.unauthorized_error)
                ErrorResponse(message)
            }
            else -> {
                // Any other status, e.g. 500, is filled into the unexpected_error_code text.
                val message = context.resources.getString(R.string.unexpected_error_code,e.code())
                ErrorResponse(message)
            }
        }
    }
    // Reached directly, or through the recursive calls made for malformed 422 and 409 bodies.
    e is SerializationException -> {
        val message = context.resources.getString(R.string.deserialization_error)
        ErrorResponse(message)
    }
    else -> {
        // Any throwable not matched above gets the generic unexpected-error text.
        val message = context.resources.getString(R.string.unexpected_error)
        ErrorResponse(message)
    }
}
