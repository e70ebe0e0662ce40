/*
 * Chainable result callbacks: each returns the same wrapper, so onSuccess and onError can be
 * called one after the other on a single result.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import ru.dravitia.mobile.core_data.ResultWrapper

/**
 * Runs the action on the decoded body of a Success; inline, so the action may suspend.
 */
internal inline fun <T> ResultWrapper<T>.onSuccess(action: (T) -> Unit): ResultWrapper<T> {
    if (this is ResultWrapper.Success) action(data)
    // Returning the receiver keeps the chain going, and the action's own result is ignored.
    return this
}

/**
 * Runs the action on an Error; inline, so the action may suspend.
 */
internal inline fun <T> ResultWrapper<T>.onError(action: (ResultWrapper.Error) -> Unit): ResultWrapper<T> {
    // Hands the action the Error itself, not just its data.
    if (this is ResultWrapper.Error) action(this)
    return this
}
