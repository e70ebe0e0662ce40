/*
 * The two outcomes a settings change can report: success or error.
 */
package app.auth.flow

public sealed class EnvEditResult {
    public data object EnvEditSuccess : EnvEditResult()

    public data object EnvEditError : EnvEditResult()
}
