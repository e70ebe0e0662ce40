package app.config

/**
 * Subclasses decide where the base URL comes from; list items return their paging key here, so
 * a null value means "no stable key".
 */
abstract class BaseUrlProvider {
    abstract fun getBaseUrl(): String?
}
