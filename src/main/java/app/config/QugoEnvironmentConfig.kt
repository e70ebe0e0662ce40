package app.config

data class QugoEnvironmentConfig(
    val baseUrl: String,
    val openApi: String,
    val webSocket: String,
    val edoApi: String,
) {
    /**
     * The no-argument constructor fills every endpoint with default addresses.
     */
    constructor() : this(
        baseUrl = "https://service.example/",
        openApi = "https://api.service.example/",
        webSocket = "https://ws.service.example:443",
        edoApi = "https://edo-light.service.example/",
    )

    companion object {
        /**
         * System property naming one server (e.g. "http://127.0.0.1:8089/") that then serves every
         * endpoint; used to run the app against the local backend stand-in.
         */
        const val BACKEND_URL_PROPERTY = "app.backend.url"

        /**
         * Every endpoint on the server named by [BACKEND_URL_PROPERTY], or null when it is not set.
         */
        @JvmStatic
        fun fromSystemProperty(): QugoEnvironmentConfig? {
            val url = System.getProperty(BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: return null
            val base = if (url.endsWith("/")) url else "$url/"
            return QugoEnvironmentConfig(base, base, base, base)
        }
    }
}
