package app.environment

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import app.chart.BodyText
import app.chart.DialogHeader
import app.chart.TitleText
import app.compose.invalidApplier
import app.compose.stringResource
import app.groups.endLayoutGroups
import app.hash.setCompositeKeyHash
import app.layout.Arrangement
import app.layout.columnMeasurePolicy
import app.measure.modifierMaterializerOf
import app.node.ComposeUiNode
import app.recompose.updateChangedFlags
import app.runtime.Applier
import app.runtime.Composer
import app.runtime.SkippableUpdater
import app.runtime.Updater
import app.runtime.startLayoutContent
import app.scroll.rememberScrollState
import app.scroll.verticalScroll
import app.textalign.TextAlign
import app.ui.Alignment
import app.ui.Modifier
import app.ui.actions.AppPositiveButton
import app.widgets.SectionDivider

/**
 * Dialog shown on back press: a header, a warning title and body, a divider and one confirming
 * button.
 */
object BackPressedDialog {
    @JvmStatic
    fun showBackPressedDialog(
        onBackPressed: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        var changedFlags = changed
        val restartComposer = composer.startRestartGroup(1848685110)
        // If the caller's flags leave this parameter's state undecided (bits 0xe), it is worked
        // out here: 4 means changed instance, 2 means same.
        if (changed and 0xe == 0) {
            changedFlags = (if (restartComposer.changedInstance(onBackPressed)) 4 else 2) or changed
        }
        // Skips only when the lambda did not change and the composer allows skipping.
        if (changedFlags and 0xb == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val base = Modifier
            val scrollModifier = verticalScroll(base, rememberScrollState(restartComposer))
            val edgePadding = 28f
            // Only the bottom gets edgePadding (28); mask 7 marks start, top and end as defaults.
            val columnModifier = f_2.j(scrollModifier, 0.0f, 0.0f, 0.0f, edgePadding, 7)
            // Column node: measure policy, composition locals and key hash
            restartComposer.startReplaceableGroup(-483455358)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, restartComposer)
            restartComposer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = restartComposer.compoundKeyHash
            val localMap = restartComposer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(columnModifier)
            if (restartComposer.applier !is Applier<*>) {
                invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            Updater.set(restartComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(restartComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
                setCompositeKeyHash(compositeKeyHash, restartComposer, compositeKeyHash, setKeyHash)
            }
            startLayoutContent(0, skippableUpdate, SkippableUpdater(restartComposer), restartComposer, 2058660585)
            DialogHeader(restartComposer, 0)
            val title = stringResource(R.string.settings_account_free_space_warning_title, restartComposer)
            val padding = 16f
            TitleText(title, f_2.f(base, padding), restartComposer, 48)
            BodyText(
                stringResource(R.string.settings_account_free_space_warning_body_zero, restartComposer),
                f_2.h(f_2.j(base, 0.0f, edgePadding, 0.0f, 0.0f, 13), padding, 0.0f, 2),
                0L,
                0L,
                TextAlign(3),
                restartComposer,
                48,
                12
            )
            SectionDivider(f_2.j(base, 0.0f, padding, 0.0f, 0.0f, 13), restartComposer, 6, 0)
            val cancelModifier = f_2.h(
                f_2.j(base, 0.0f, padding, 0.0f, 0.0f, 13),
                padding,
                0.0f,
                2
            )
                .then(g_2.a)
            AppPositiveButton(
                onBackPressed,
                cancelModifier,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                PositiveButtonLambdas.positiveButtonLabel,
                restartComposer,
                changedFlags and 0xe or 0x30000030,
                508
            )
            // Closes the column node and its groups; the boolean pattern must match the groups
            // opened above.
            endLayoutGroups(restartComposer, false, true, false, false)
        }
        // A null scope means nothing here read state, so no restart block is needed.
        val recomposeScope = restartComposer.endRestartGroup()
        if (recomposeScope != null) {
            // Re-runs this dialog on recomposition with the caller's flags
            recomposeScope.block = { nextComposer: Composer, _: Int ->
                showBackPressedDialog(onBackPressed, nextComposer, updateChangedFlags(changed or 1))
            }
        }
    }
}
