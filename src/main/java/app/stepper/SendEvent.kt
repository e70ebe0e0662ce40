package app.stepper

import kotlinx.coroutines.flow.MutableSharedFlow

/** The step jobs' name for emitting a view model event. */
internal suspend fun <T> MutableSharedFlow<T>.send(event: T) = emit(event)
