/*
 * Models the rows of a job list as either a job wrapping an RJob or a header with an optional
 * count, each overriding getBaseUrl with a lazily computed string.
 */
package feature.jobs.list

import app.config.BaseUrlProvider
import ru.dravitia.mobile.core_data.data.remote.response.RJob

sealed class JobItem : BaseUrlProvider() {

    data class Job(val item: RJob) : JobItem() {
        private val title by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { item.pagingKey }

        /**
         * Returns the wrapped job's pagingKey, read once on first call and cached.
         */
        override fun getBaseUrl() = title
    }

    data class Header(
        val count: Int? = null
    ) : JobItem() {
        private val headerText: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            "header"
        }

        /**
         * Every header returns the same fixed string, whatever its count.
         */
        override fun getBaseUrl() = headerText
    }
}
