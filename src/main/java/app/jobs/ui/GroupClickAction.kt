/*
 * Curried helper that turns a group-click callback and a group into a no-argument lambda calling
 * that callback with the group.
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull

private val ServiceGroupClickAction = { onServiceGroupClick: (RServiceGroupFull) -> Unit, group: RServiceGroupFull ->
    {
        onServiceGroupClick(group)
    }
}
