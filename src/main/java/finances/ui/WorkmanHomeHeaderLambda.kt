/*
 * Composable function object that draws a full-width header row at the shared bar height, with a
 * search icon at the start and a user header pushed to the end. While the home payload is null,
 * the user header is shown in its loading state with an empty name.
 */
package finances.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chart.UserHeader
import app.chart.barHeight as getBarHeight
import androidx.compose.ui.res.stringResource
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject

class WorkmanHomeHeaderLambda(
    private val workmanHome: RWorkmanHomeObject?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .height(height = getBarHeight)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = data.resources.R.drawable.search),
                contentDescription = stringResource(data.resources.R.string.cd_search),
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp)
                    .height(24.dp)
            )
            // Weight 1f takes all the leftover width, so the user header sits at the row's end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            // A null anywhere in the chain gives an empty name rather than null.
            val fio = workmanHome?.workman?.displayName.orEmpty()
            // The avatar URL may be null. Loading depends only on the whole payload being null, so
            // a loaded payload with no workman shows an empty name rather than a loading state.
            UserHeader(
                modifier = Modifier.padding(horizontal = 16.dp),
                name = fio,
                avatarUrl = workmanHome?.workman?.user?.picture?.w100,
                isLoading = workmanHome == null,
            )
        }
    }
}
