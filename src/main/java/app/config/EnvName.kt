/*
 * Lists the backend environments the app can target, each with its optional subdomain.
 */
package app.config

/**
 * Backend environment. Production has no subdomain and keeps the default hosts of
 * QugoEnvironmentConfig; any other environment lives under its own subdomain.
 */
enum class EnvName(val subdomain: String?) {
    Production(null),
    Dev("dev"),
}
