/*
 * Stores the chosen environment name through the settings repository. It then sends the welcome
 * view model one event: success when the repository returns true, error otherwise.
 */
package app.auth.flow

import app.config.EnvName
import ru.dravitia.mobile.feature_auth.ui.vm.WelcomeViewModel

public class SetEnvNameJob(
    private val viewModel: WelcomeViewModel,
    private val envName: EnvName,
) {
    public suspend fun run() {
        val envNameSet = viewModel.appSettingsRepo.setEnvName(envName)
        viewModel.events.send(
            if (envNameSet) {
                EnvEditResult.EnvEditSuccess
            } else {
                EnvEditResult.EnvEditError
            },
        )
    }
}
