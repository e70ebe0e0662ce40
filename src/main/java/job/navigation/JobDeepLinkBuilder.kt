/*
 * Builds a deep link pattern that appends a jobs segment and a jobId placeholder to the base path.
 */
package job.navigation

import androidx.navigation.NavDeepLinkDslBuilder

internal class JobDeepLinkBuilder(private val basePath: String) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        // Trailing slashes are trimmed, so base "a/" gives "a/jobs/{jobId}".
        builder.uriPattern = "${basePath.trimEnd('/')}/jobs/{jobId}"
    }
}
