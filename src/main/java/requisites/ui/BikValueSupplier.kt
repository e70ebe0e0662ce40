/*
 * Gives a lambda that reads the form's current BIK each time it runs.
 */
package requisites.ui

import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel

@Suppress("FunctionName")
private fun CurrentBikValue(model: RequisitesEditViewModel): () -> String {
    return { model.form.bik.value }
}
