package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RService

// Every service row has the same (null) content type.
internal class ServiceIndexKey(
    private val services: List<RService>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the element makes an out-of-range index throw, just as the row content does.
        services[index]
        return null
    }
}
