package app.screens

import ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel

/** Step 2's submit: saves the profile through [ProfileLoadAction]. */
internal fun ProfileViewModel.validateForm() = ProfileLoadAction(this)()

/** Step 2's debug fill through [GenerateProfileAction]. */
internal fun ProfileViewModel.onGenerateClick() = GenerateProfileAction(this)()
