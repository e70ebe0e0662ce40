package app.pin.data

import app.data.FlagStore
import datastore.PinDataStore
import kotlinx.coroutines.flow.first

/**
 * Reports PIN state through the FlagStore flags. Each read takes only the current first value of
 * the store's flows.
 */
internal class PinRepositoryImpl(private val pinDataStore: PinDataStore) : FlagStore {

    override suspend fun setFlag(value: Boolean) =
        pinDataStore.setFlag(value)


    /* True when no PIN is stored or the stored PIN has already been checked. */
    override suspend fun isFlagOne(): Boolean = pinDataStore.pinFlow.first().let { storedPin ->
        storedPin == null || pinDataStore.getPinChecked()
    }


    /**
     * Reads the stored pin-enabled flag.
     * */
    override suspend fun isFlagTwo(): Boolean = pinDataStore.pinEnabledFlow.first()


    /**
     * This is used to determine if the app contains any persisted PIN.
     * */
    override suspend fun isFlagThree(): Boolean = pinDataStore.pinFlow.first() != null

}
