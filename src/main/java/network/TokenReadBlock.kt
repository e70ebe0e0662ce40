/*
 * Packs the token read as a suspend function object for places expecting suspend (CoroutineScope)
 * -> String?.
 */
package network

import auth.tokens.TokenDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Reads the stored access token once; null when none is saved.
 */
class TokenReadBlock(private val tokenDataStore: TokenDataStore) : suspend (CoroutineScope) -> String? {
    /**
     * first() suspends for one value, then stops collecting.
     */
    override suspend fun invoke(scope: CoroutineScope): String? = tokenDataStore.accessTokenFlow.first()
}
