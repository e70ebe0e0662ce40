/*
 * Supplies the current registration address from the documents form each time it is invoked.
 */
package app.stepper

import ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel

class DocumentsAddressProvider(private val viewModel: DocumentsViewModel) : () -> String {
    override fun invoke() = viewModel.formState.value.regAddress.value
}
