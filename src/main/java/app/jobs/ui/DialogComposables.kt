/*
 * Holds reusable composable lambdas for dialog and list content: a spacer, button labels, three
 * body texts, a camera icon and a close label. Each is created once with composableLambdaInstance
 * under a fixed integer key with tracked set to false. Those with RowScope or LazyItemScope
 * receivers fit button content or lazy item slots, and the rest take no receiver, so each must be
 * passed to a slot whose type matches.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.SmallBodyText

internal object DialogComposables {
    val spacerLambda = composableLambdaInstance(120827486, false, @Composable { _: LazyItemScope ->
        Spacer(modifier = Modifier.Companion.height(8.dp))
    })

    /**
     * The text is upper-cased at composition, so the label appears in capitals whatever the case
     * of the string resource.
     */
    val neutralButtonLabelLambda = composableLambdaInstance(-1476959368, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.terminal_later).uppercase(),
            modifier = Modifier.Companion
        )
    })

    /**
     * Upper-cased the same way as the neutral label, so both dialog buttons read alike.
     */
    val positiveButtonLabelLambda = composableLambdaInstance(-1416496580, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.terminal_yes).uppercase(),
            modifier = Modifier.Companion
        )
    })

    val bodyTextLambda = composableLambdaInstance(-59791775, false, @Composable {
        Text(
            text = stringResource(id = R.string.photo_choose_dialog_desc1),
            modifier = Modifier.Companion
        )
    })

    val secondaryBodyTextLambda = composableLambdaInstance(-1465478083, false, @Composable {
        Text(
            text = stringResource(id = R.string.photo_choose_dialog_desc2),
            modifier = Modifier.Companion
        )
    })

    val tertiaryBodyTextLambda = composableLambdaInstance(827683647, false, @Composable {
        Text(
            text = stringResource(id = R.string.terminal_photo_choose_dialog_desc3),
            modifier = Modifier.Companion
        )
    })

    /**
     * The content description comes from a string resource, so accessibility services announce a
     * localized label.
     */
    val iconWithTextLambda = composableLambdaInstance(-1730722672, false, @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_camera),
            contentDescription = stringResource(id = R.string.make_ka_shared_title)
        )
    })

    /**
     * This label uses SmallBodyText instead of Text, so its styling comes from that composable.
     */
    val textButtonLabelLambda = composableLambdaInstance(-1275746849, false, @Composable { _: RowScope ->
        SmallBodyText(
            text = stringResource(id = R.string.terminal_close)
        )
    })
}
