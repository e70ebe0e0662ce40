package job.navigation

import androidx.navigation.NavDeepLinkBuilder

private class JobDeepLinkBuilder(private val basePath: String) : (NavDeepLinkBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkBuilder) {
        // The jobId placeholder is what the deep-link handler reads from the arguments.
        builder.uriPattern = "${basePath}/jobs/{jobId}"
    }
}
