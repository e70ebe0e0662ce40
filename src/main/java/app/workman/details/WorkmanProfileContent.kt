/*
 * Wraps a workman as a parameterless composable that draws WorkmanScreens.WorkmanCard for that
 * workman when invoked.
 */
package app.workman.details

import androidx.compose.runtime.Composable
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

class WorkmanProfileContent(private val workman: RCurrentUserWorkman) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WorkmanScreens.WorkmanCard(workman)
    }
}
