package app.environment

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import app.chart.BodyText
import app.composable.composableLambda
import app.compose.invalidApplier
import app.compose.stringResource
import app.keys.applyCompositeKeyHash
import app.layout.Arrangement
import app.layout.columnMeasurePolicy
import app.mask.InputMask
import app.material.LocalThemeColors
import app.material.LocalThemeTypography
import app.material.ThemeColors
import app.material.ThemeTypography
import app.material.endColumnGroups
import app.measure.modifierMaterializerOf
import app.node.ComposeUiNode
import app.richtext.AnnotatedString
import app.richtext.SpanStyle
import app.richtext.TextStyle
import app.runtime.Applier
import app.runtime.Composer
import app.runtime.SkippableUpdater
import app.runtime.Updater
import app.runtime.weight
import app.scroll.rememberScrollState
import app.scroll.verticalScroll
import app.spacing.Spacer
import app.state.PageState
import app.text.ClickableText
import app.text.KeyboardActions
import app.text.KeyboardOptions
import app.text.sp
import app.theme.Dimens
import app.ui.Alignment
import app.ui.Modifier
import app.ui.actions.AppPositiveButton
import app.ui.actions.AppTextButton
import app.ui.actions.AppTextField
import com.google.android.gms.internal.measurement.j1_2

/**
 * Composable body for the environment screen: an optional restore field, a second input field, a
 * restore link shown only when the first field is hidden, then skip and continue buttons pinned to
 * the bottom.
 */
class ScreenContent(
    val showRestoreLink: Boolean,
    val topSubtitle: String?,
    val topTitle: String,
    val topTextStyle: InputMask,
    val bottomSubtitle: String?,
    val bottomTitle: String,
    val bottomTextStyle: InputMask,
    val onRestoreClick: () -> Unit,
    val showSkipButton: Boolean,
    val onSkipClick: () -> Unit,
    val onContinueClick: () -> Unit,
    val continueEnabled: Boolean,
    val pageState: PageState
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Bits 0xb of the changed mask equal to 2 mean no parameter changed, so when the composer
        // is skipping the whole body is reused as it is.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            val mod = Modifier
            // Scroll is applied before padding, so the padding is inside the scrolling content and
            // moves with it.
            val columnModifier = f_2.g(
                verticalScroll(g_2.c, rememberScrollState(composer)),
                Dimens.screenPaddingHorizontal,
                Dimens.screenPaddingVertical
            )
            // Column node: measure policy, composition locals and key hash
            composer.startReplaceableGroup(-483455358)
            // Top arrangement with start alignment; the Spacer weighted at 1.0 further down is
            // what pushes the buttons to the bottom.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(columnModifier)
            // The node is only valid under a UI-node applier; any other applier fails here before
            // a node gets created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered hash differs, so
            // an unchanged hash does no work.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            j1_2.h(0, skippableUpdate, SkippableUpdater(composer), composer, 2058660585)
            composer.startReplaceableGroup(-485643272)
            // The same flag decides both the top field here and, inverted, the restore link below,
            // so exactly one of the two is ever shown.
            val showTopField = showRestoreLink
            if (showTopField) {
                BodyText(stringResource(2131886883, composer), null, 0L, 0L, null, composer, 0, 30)
                val topFieldModifier = f_2.h(mod, 0.0f, 16f, 1).then(g_2.a)
                val topError = topSubtitle
                // The field is shown in its error state exactly when a subtitle is given; a null
                // subtitle means no error.
                val topHasError = topError != null
                val topKeyboardOptions = KeyboardOptions(2, 1, 6, 18)
                // One handler instance is passed for all six keyboard actions, so every IME action
                // key goes through the same page-state callback.
                val topAction = FirstFieldKeyboardAction(pageState)
                val topActions = KeyboardActions(topAction, topAction, topAction, topAction, topAction, topAction)
                val topLabel = ComposableLambdas.titleText
                val maskDefaults = InputMask.defaultMask
                AppTextField(
                    topTitle,
                    topTextStyle,
                    topFieldModifier,
                    null,
                    false,
                    false,
                    null,
                    topLabel,
                    topError,
                    null,
                    null,
                    null,
                    topHasError,
                    topKeyboardOptions,
                    topActions,
                    false,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    12583360,
                    3072,
                    1019512
                )
            }
            // This closes the group for the conditional block whether or not the field was
            // emitted, which keeps group structure stable as the flag flips.
            composer.endReplaceableGroup()
            val fillWidth: FillElement = g_2.a
            // Bottom padding only (16) plus full width; the mask value 7 marks the first three
            // padding arguments as defaults.
            val bottomFieldModifier = f_2.j(mod, 0.0f, 0.0f, 0.0f, 16f, 7).then(fillWidth)
            val bottomError = bottomSubtitle
            val bottomHasError = bottomError != null
            val bottomKeyboardOptions = KeyboardOptions(0, 4, 7, 19)
            val bottomAction = SecondFieldKeyboardAction(pageState)
            val bottomActions = KeyboardActions(bottomAction, bottomAction, bottomAction, bottomAction, bottomAction, bottomAction)
            val bottomLabel = ComposableLambdas.bodyText
            val bottomMaskDefaults = InputMask.defaultMask
            AppTextField(
                bottomTitle,
                bottomTextStyle,
                bottomFieldModifier,
                null,
                false,
                false,
                null,
                bottomLabel,
                bottomError,
                null,
                null,
                null,
                bottomHasError,
                bottomKeyboardOptions,
                bottomActions,
                false,
                0,
                null,
                null,
                null,
                composer,
                12583360,
                3072,
                1019512
            )
            // A separate replaceable group around the link, so toggling it does not shift the
            // slots of the buttons that follow.
            composer.startReplaceableGroup(-485641535)
            if (!showTopField) {
                BodyText(
                    stringResource(R.string.environment_restore_purchase_link_description, composer),
                    null,
                    0L,
                    0L,
                    null,
                    composer,
                    0,
                    30
                )
                composer.startReplaceableGroup(-485641389)
                val linkBuilder = AnnotatedString.Builder()
                // The "link"/"restore" annotation covers the whole styled label and is closed by
                // the pop() below, which lets the click handler find it by character offset.
                linkBuilder.pushStringAnnotation("link", "restore")
                composer.startReplaceableGroup(-485641278)
                val styleIndex = linkBuilder.pushStyle(
                    SpanStyle(
                        (composer.consume(LocalThemeColors) as ThemeColors).accent(),
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        65534
                    )
                )
                // The style is popped in finally so the builder's style stack stays balanced even
                // if loading the string throws.
                try {
                    val linkLabel = stringResource(R.string.environment_restore_purchase_link, composer)
                    linkBuilder.text.append(linkLabel)
                } finally {
                    linkBuilder.pop(styleIndex)
                }
                composer.endReplaceableGroup()
                linkBuilder.pop()
                val linkText = linkBuilder.toAnnotatedString()
                composer.endReplaceableGroup()
                val linkModifier = f_2.j(mod, 0.0f, 8f, 0.0f, 0.0f, 13)
                val bodyStyle = (composer.consume(LocalThemeTypography) as ThemeTypography).body
                // A copy of the theme body style with only the font size changed to 15sp.
                val linkStyle = TextStyle.copyStyle(0, 16777213, 0L, 15.sp, 0L, 0L, null, bodyStyle, null, null, null)
                composer.startReplaceableGroup(-485640941)
                val restoreClick = onRestoreClick
                // The handler is rebuilt only when the callback instance changes or nothing is
                // remembered yet; otherwise the cached lambda is kept, which avoids passing a new
                // lambda to ClickableText on every pass.
                val restoreClickChanged = composer.changed(restoreClick)
                var clickHandler = composer.rememberedValue()
                if (restoreClickChanged || clickHandler === Composer.Empty) {
                    clickHandler = RestoreLinkClickHandler(restoreClick)
                    composer.updateRememberedValue(clickHandler)
                }
                val onLinkClick = clickHandler as (Int) -> Unit
                composer.endReplaceableGroup()
                ClickableText(linkText, linkModifier, linkStyle, false, 0, 0, null, onLinkClick, composer, 48, 120)
            }
            composer.endReplaceableGroup()
            // Takes all remaining vertical space, so the buttons sit at the bottom when the
            // content is short.
            Spacer(weight(mod, 1.0f), composer)
            composer.startReplaceableGroup(-485640668)
            if (showSkipButton) {
                val skipModifier = f_2.j(mod, 0.0f, 8f, 0.0f, 0.0f, 13).then(fillWidth)
                val skipLabel = ComposableLambdas.buttonText
                AppTextButton(
                    onSkipClick,
                    skipModifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    skipLabel,
                    composer,
                    805306416,
                    508
                )
            }
            composer.endReplaceableGroup()
            val continueModifier = f_2.j(mod, 0.0f, 8f, 0.0f, 0.0f, 13).then(fillWidth)
            // The label lambda captures showTopField, so the text of the continue button depends
            // on which mode is shown.
            val continueLabel = composableLambda(composer, 1314378653, ContinueButtonLabel(showTopField))
            AppPositiveButton(
                onContinueClick,
                continueModifier,
                continueEnabled,
                null,
                null,
                null,
                null,
                null,
                null,
                continueLabel,
                composer,
                805306416,
                504
            )
            // Closes the column node and every group opened above; it has to stay paired with
            // those starts.
            endColumnGroups(composer)
        }
    }
}
