/*
 * Lays out an intro screen as one horizontally centred column: a size-capped illustration, a
 * centred headline and a full-width primary button that calls the caller's onClick directly. The
 * two weighted spacers take all spare height, so the image and headline sit in the middle and the
 * button rests on the 28dp bottom padding.
 */
package requisites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun IntroContent(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 28.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Equal weights with the spacer below the headline split leftover height evenly: with
        // 200dp free, each gets 100dp, keeping the image and headline centred.
        Spacer(modifier = Modifier.weight(1f))

        // sizeIn only caps the image at 223 by 283dp, so a smaller drawable keeps its own size;
        // the null contentDescription marks it as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_requisites_intro),
            contentDescription = null,
            modifier = Modifier.sizeIn(maxWidth = 223.dp, maxHeight = 283.dp),
        )

        HeadlineText(
            modifier = Modifier.padding(top = 20.dp, bottom = 28.dp),
            text = stringResource(id = R.string.requisites_intro_title),
            color = MaterialTheme.colors.e(),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.weight(1f))

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
        ) {
            // The label comes from SubmitButtonLabels, not from a string resource.
            Text(text = SubmitButtonLabels.submitButtonLabel)
        }
    }
}
