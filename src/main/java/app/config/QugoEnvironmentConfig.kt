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
        baseUrl = "https://service.example",
        openApi = "https://api.service.example/",
        webSocket = "https://ws.service.example:443",
        edoApi = "https://edo-light.service.example/",
    )
}
