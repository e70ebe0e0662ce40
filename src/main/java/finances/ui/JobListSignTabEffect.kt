/*
 * Turns each sign-tab effect into UI feedback. A signed result shows a snackbar with the
 * pluralized job count, the formatted amount and a follow-up question, then navigates on. An error
 * shows its message, and a review request opens the feedback route.
 */
package finances.ui

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.viewmodel.effects.JobSignEffect
import app.contract.formatPrice

/**
 * Обрабатывает эффекты вкладки подписания списка работ.
 */
suspend fun JobListSignTabEffect(
    effect: JobSignEffect,
    snackbarHostState: SnackbarHostState,
    context: Context,
    onNavigateDone: () -> Unit,
    onNavigateFeedback: () -> Unit,
){
    when (effect) {
        is JobSignEffect.Signed -> {
            val priceText = formatPrice(effect.result.amount)
            val count = effect.result.count
            val message = context.resources.getQuantityString(
                R.plurals.do_more_text,
                count,
                count,
                priceText
            ) + "\n" + context.resources.getString(R.string.do_more_ask)
            snackbarHostState.showSnackbar(message)
            // showSnackbar suspends until the snackbar is dismissed or times out, so navigation
            // starts only after the message has gone.
            onNavigateDone()
        }

        is JobSignEffect.Error -> {
            snackbarHostState.showSnackbar(effect.error.message)
        }

        is JobSignEffect.ShowAppReview -> {
            onNavigateFeedback()
        }
    }
}
