/*
 * Binds one service to a two-argument callback, turning each checked change into
 * onChecked(service, checked).
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RService

class ServiceCheckedChange(
  val onChecked: (RService, Boolean) -> Unit, val service: RService
) : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) = onChecked(service, checked)
}
