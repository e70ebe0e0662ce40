/*
 * Binds one service to the two-argument check callback, so a row's toggle reports that service
 * along with the new checked value.
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RService

internal class ServiceCheckChangeHandler(
    private val onCheckChanged: (RService, Boolean) -> Unit,
    private val service: RService,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onCheckChanged.invoke(service, checked)
}
