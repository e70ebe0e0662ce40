/*
 * Composable function object used as AnimatedVisibility content. Each invocation renders
 * ContractTemplateSection with the content callback and the animateEnter and animateExit flags
 * captured at construction.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedVisibilityLambda(
    private val animateEnter: Boolean,
    private val animateExit: Boolean,
    private val content: (Boolean) -> Unit,
    private val changedFlags: Int
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(backEnvironment: AnimatedVisibilityScope) {
        ContractTemplateSection(
            content = content,
            animateEnter = animateEnter,
            animateExit = animateExit
        )
    }

}
