package app.config

/**
 * Subclasses decide where the base URL comes from.
 */
abstract class BaseUrlProvider {
    abstract val baseUrl: String
}
