/*
 * Updates the registry form's worker state when citizenship changes, replacing it with a copy that
 * differs only in citizenship.
 */
package app.screens

import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel

class CitizenshipChangeHandler(
    private val viewModel: RegistryFormViewModel,
) : Function1<RCitizenship.Id, Unit> {
    override fun invoke(citizenship: RCitizenship.Id) {
        viewModel.workmanState =
            viewModel.workmanState.copy(citizenship = citizenship)
    }
}
