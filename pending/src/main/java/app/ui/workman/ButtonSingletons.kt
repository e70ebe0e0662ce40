/*
 * Supplies a shared row content lambda, built once when the object initialises, that draws a small
 * progress spinner beside an uppercased label. A private composable stacks four TitleDescription
 * cards, each with a different mix of card flags and click callback.
 */
package app.ui.workman

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ButtonSingletons {
    /**
     * The RowScope receiver means this lambda can only run inside a row scope, where the spinner
     * and label sit side by side.
     */
    val content: @Composable RowScope.() -> Unit = { NeutralButtonContent() }


    @Composable
    private fun NeutralButtonContent() {
        // Padding comes before size, so the spinner keeps its 24 dp and the row slot takes 32 dp
        // in width.
        CircularProgressIndicator(modifier = Modifier.padding(end = 8.dp).size(24.dp))
        // uppercase() follows invariant-locale rules, so the label does not change with the device
        // language.
        val label = stringResource(R.string.more).uppercase()
        Text(
            text = label,
            color = MaterialTheme.colors.e()
        )
    }
}

@Composable
private fun TitleDescriptionSamples() {
    // 16 dp of padding surrounds the group and 16 dp separates each card.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        TitleDescription(
            title = "Title",
            description = "Desc",
            isCheckboxCard = false,
            isButtonCard = false,
            isTitleOnlyCard = false,
            isBigIconCard = false,
            isCustomCard = false,
            onCardClick = EmptyAction.instance,
        )
        TitleDescription(
            title = "Title",
            description = "Desc",
            isCheckboxCard = true,
            isButtonCard = true,
            isTitleOnlyCard = false,
            isBigIconCard = false,
            isCustomCard = false,
            onCardClick = NoOpAction2.instance,
        )
        TitleDescription(
            title = "Title",
            description = "Desc",
            isCheckboxCard = false,
            isButtonCard = false,
            isTitleOnlyCard = false,
            isBigIconCard = true,
            isCustomCard = true,
            onCardClick = NoOpCallback2.instance,
        )
        TitleDescription(
            title = "Title",
            description = "Desc",
            isCheckboxCard = false,
            isButtonCard = false,
            isTitleOnlyCard = true,
            isBigIconCard = true,
            isCustomCard = true,
            onCardClick = NoOpSupplier.instance,
        )
    }
}
