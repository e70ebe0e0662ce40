/*
 * Builds a deep-link pattern as the base path plus "/jobs", trimming trailing slashes: "base/"
 * gives "base/jobs".
 */
package job.navigation

import androidx.navigation.NavDeepLinkDslBuilder

class JobsDeepLinkBuilder(private val basePath: String) : Function1<NavDeepLinkDslBuilder, Unit> {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "${basePath.trimEnd('/')}/jobs"
    }
}
