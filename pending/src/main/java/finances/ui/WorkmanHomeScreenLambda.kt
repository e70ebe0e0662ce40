/*
 * Wraps a nullable home payload in a composable function object that renders HomeScaffold with it
 * when invoked.
 */
package finances.ui

import androidx.compose.runtime.Composable
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject

class WorkmanHomeScreenLambda(
    private val workmanHome: RWorkmanHomeObject?
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeScaffold(workmanHome = workmanHome)
    }


}
