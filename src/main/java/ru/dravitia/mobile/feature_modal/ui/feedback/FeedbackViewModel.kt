package ru.dravitia.mobile.feature_modal.ui.feedback

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workman.details.findActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import referrer.UpdateChecker
import app.data.StatsRepository

internal class FeedbackViewModel(
    private val statsRepo: StatsRepository,
    private val appReviewService: UpdateChecker,
) : ViewModel() {

    /**
     * No replay is set, so an event emitted while nothing is collecting is not kept for a later
     * collector.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Zero is the starting value of the rating.
     */
    val rating: MutableIntState = mutableIntStateOf(0)
    val comment: MutableState<String> = mutableStateOf("")

    /**
     * Sending counts the review prompt, offers the store review dialog when the context belongs to
     * an activity, then emits the event that closes the sheet.
     */
    fun sendFeedback(context: Context) {
        viewModelScope.launch {
            statsRepo.incrementAppReviewCounter()
            context.findActivity()?.let { appReviewService.openReviewDialog(it) }
            mutableEvents.emit(Unit)
        }
    }
}
