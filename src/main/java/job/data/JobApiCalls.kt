/*
 * Extension aliases that let the chat code call JobApi by its own names, each forwarding to one
 * interface method.
 */
package job.data

import java.io.Closeable
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferChatEvent

// The chat's calls under the names its coroutines use.
suspend fun JobApi.getMessages(offerId: Int, page: Int, perPage: Int) = getJobOfferMessageList(offerId, offerId, page)

suspend fun JobApi.sendMessage(offerId: Int, text: String) = createJobOfferMessage(offerId, text)

/**
 * The chat handle is returned as Closeable, so callers end the subscription with close().
 */
fun JobApi.subscribeToMessages(offerId: Int, onMessage: (JobOfferChatEvent) -> Unit): Closeable = observeJob(offerId, onMessage)
