package app.data

import app.config.AdCardStats
import app.datastore.ActionCounterDataStore
import app.datastore.ResetAdCounterBlock
import app.datastore.SetAdLastShowedBlock
import app.logging.Logger
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import ru.dravitia.mobile.core_data.data.local.model.AdCardContent

/**
 * Get ad card data from different sources and prepare to use.
 */
class AdRepoImpl(
    private val remoteConfig: AdCardsSource,
    private val counterStore: ActionCounterDataStore
) : AdRepo {

    /**
     * Checks every stored ad card state against the remote config.
     * Emits the card to show, or null when no card should be shown.
     * When the counter is reset or a new index is generated, nothing is emitted;
     * the updated state is emitted by the store and processed again.
     */
    override fun getAdCardContent(): Flow<AdCardContent?> =
        counterStore.adStateFlow.transform { data ->
            val cards = remoteConfig.getAdCards()

            // An empty card list always yields null, before any counter checks run.
            if (cards.isEmpty()) {
                // There is no cards available.
                emit(null)
            } else if (remoteConfig.getTimeout() > data.adResetTimestamp) {
                // Emits nothing here; the reset changes the stored state, which re-triggers this
                // transform.
                Logger.log("Resetting ad card counter")
                counterStore.dataStore.edit(ResetAdCounterBlock())
            } else if (remoteConfig.getCount() <= data.adCloseCounter) {
                // Ad card counter exceed limit
                Logger.log("Ad card counter limit")
                // Once the close count reaches the configured limit, no card is shown until a
                // reset.
                emit(null)
            } else if (data.adLastShowedIndex == null) {
                // Ad card data hasn't been initialized, we need to define it
                Logger.log("Generating ad card content and type indices")
                // Emits nothing; storing the new index makes the store emit again, and that state
                // is processed.
                data.generateIndices(cards, false)
            } else if (data.adLastCloseLaunch != null &&
                data.appLaunchCounter == data.adLastCloseLaunch
            ) {
                // Close button has been pressed at the current launch.
                Logger.log("Ad was closed at current launch count")
                emit(null)
            } else {
                // Show ad card
                Logger.log("Getting ad card info to show")
                // The stored index may be out of range if the remote list shrank; then a new index
                // is generated instead.
                cards.getOrNull(data.adLastShowedIndex)?.let {
                    emit(it)
                } ?: data.generateIndices(cards, false)
            }
        }

    override suspend fun dismissAdCardContent() {
        // Uses the current stored state once rather than observing further changes.
        val data = counterStore.adStateFlow.first()
        val cards = remoteConfig.getAdCards()
        data.generateIndices(cards, true)
    }

    /**
     * Picks the index of the next ad card and stores it.
     * @param cards the available ad cards
     * @param dismissed whether the current card was dismissed by the user
     */
    @Suppress("SENSELESS_COMPARISON")
    private suspend fun AdCardStats.generateIndices(cards: List<AdCardContent>, dismissed: Boolean) {
        // In case the active number of ad cards > 1 then exclude from randomization the current
        // card
        val nextId: Int? = if (adLastShowedIndex != null && remoteConfig.getAdCards().size > 1) {
            // With cards [0,1,2] and last index 1, the pick is from [0,2], so the same card never
            // repeats twice in a row.
            cards.indices.toList().minus(adLastShowedIndex).randomOrNull()
        } else {
            cards.indices.randomOrNull()
        }
        Logger.log("Next ad card: $nextId")
        // When no index can be picked, 0 is stored.
        counterStore.dataStore.edit(SetAdLastShowedBlock(dismissed, nextId ?: 0))
    }
}
