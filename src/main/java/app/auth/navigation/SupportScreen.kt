/*
 * Draws the support page: a Scaffold with a titled top bar whose back button calls onBackPressed,
 * and a scrolling column with an icon header, two text blocks and two link rows. The enclosing
 * activity is looked up once per context. It is handed to OpenTelegramAction and OpenBlogAction,
 * which open their links only when it is not null.
 */
package app.auth.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.chart.BodyText
import app.chart.TitleText
import app.chart.TopAppBar
import app.theme.Dimens as Dimensions
import app.workman.details.findActivity
import app.paging.lazy.IconButtonRow

import ru.dravitia.mobile.feature_auth.R

@Composable
fun SupportScreen(
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    // Because remember is keyed on context, findActivity runs again only when the context changes,
    // not on every recomposition.
    val activity = remember(context) { context.findActivity() }

    // The column gets innerPadding, then 20 dp at the top and 20 dp plus
    // Dimensions.bottomBarHeight at the bottom. All of this is applied before verticalScroll, so
    // the padding stays outside the scrolling area.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.feature_auth__support), onBackPressed = onBackPressed
            )
        }, backgroundColor = MaterialTheme.colors.background
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(top = 20.dp, bottom = 20.dp + Dimensions.bottomBarHeight)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header row is at least 52 dp tall and centres the icon and the text vertically.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .defaultMinSize(minHeight = 52.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a fixed width of 108 dp, and its 12 dp end padding separates it
                // from the header text.
                Image(
                    painter = painterResource(id = R.drawable.ic_headphones),
                    contentDescription = stringResource(id = R.string.common__support),
                    modifier = Modifier
                        .padding(top = 2.dp, end = 12.dp)
                        .width(108.dp)
                )
                BodyText(
                    text = stringResource(id = R.string.feature_auth__support_header),
                    fontSize = 14.sp
                )
            }

            BodyText(
                text =
                stringResource(id = R.string.feature_auth__send_message_support_page),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp))
            TitleText(
                text = stringResource(id = R.string.feature_auth__go_to_tg),
                modifier = Modifier.padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 12.dp))

            // Each row gets its own action holding the activity, which may be null; while it is
            // null, clicks do nothing.
            IconButtonRow(
                text = stringResource(id = R.string.common__telegram),
                icon = painterResource(id = R.drawable.ic_social_tg),
                onClick = OpenTelegramAction(activity)
            )

            IconButtonRow(
                text = stringResource(id = R.string.common__our_blog),
                icon = painterResource(id = R.drawable.ic_size_l),
                onClick = OpenBlogAction(activity)
            )
        }
    }
}
