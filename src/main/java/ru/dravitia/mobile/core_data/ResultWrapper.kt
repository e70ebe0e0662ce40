/*
 * Error extends ResultWrapper<Nothing>, and T is out, so one Error value fits every
 * ResultWrapper<T>.
 */
package ru.dravitia.mobile.core_data

/**
 * Outcome of a backend call: Success keeps the HTTP status code with the decoded body, Error keeps
 * what went wrong (an HttpException for a non-2xx answer, an IOException for no connection).
 */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val code: Int, val data: T) : ResultWrapper<T>()
    data class Error(val throwable: Throwable) : ResultWrapper<Nothing>()
}
