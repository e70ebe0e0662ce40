/*
 * Picks the AnimatedContent transition for a Boolean state: when the target becomes true the new
 * content slides in horizontally as the old slides out, and when it becomes false both slides use
 * zero-length tweens, so the swap is instant.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

object ContentTransitionSpec: (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
        return if (scope.targetState) slideInHorizontally() togetherWith slideOutHorizontally()
        else slideInHorizontally(tween(0)) togetherWith slideOutHorizontally(tween(0))
    }

}
