/*
 * Keeps one ViewState per View under a fixed tag id, creating and storing it on the first call so
 * later calls return that same instance.
 */
package app.ui.navigation

import android.view.View
import app.ui.navigation.ViewState

fun View.getOrCreateViewState(): ViewState {
    val existing = getTag(R.id.viewstate_possible_id) as ViewState?
    val viewState = existing ?: ViewState().also {
        setTag(R.id.viewstate_possible_id, it)
    }
    return viewState
}
