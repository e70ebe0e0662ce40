/*
 * Exposes the stored access token as a CardSource, returning the flow's current value or null.
 */
package auth.data

import app.data.CardSource
import auth.tokens.TokenDataStore
import kotlinx.coroutines.flow.first

class DataStoreTokenSource(
    private val tokenDataStore: TokenDataStore
) : CardSource {

    override suspend fun process(): String? {
        return tokenDataStore.accessTokenFlow.first()
    }
}
