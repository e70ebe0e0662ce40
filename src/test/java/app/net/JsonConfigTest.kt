/*
 * Checks JsonConfig.json against backend payloads: decoding a page that has extra keys, and
 * encoding a request that has a boolean flag.
 */
package app.net

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.dravitia.mobile.core_data.data.remote.response.RAccountCollection
import ru.dravitia.mobile.feature_auth.data.remote.request.ROtpRequest

/** The app's own Json settings against the backend's shapes: paging meta, unknown keys, 0/1 booleans. */
class JsonConfigTest {
    @Test
    fun decodesPagedResponseAndTolerantInput() {
        // Both the meta block and the root carry keys the models lack, so decoding passes only if
        // unknown keys are ignored.
        val page = JsonConfig.json.decodeFromString(
            RAccountCollection.serializer(),
            """{"meta":{"total":1,"currentPage":1,"lastPage":1,"perPage":20,"extra":true},"unknown":1}""",
        )
        assertEquals(1, page.meta.total)
        // The payload has no items key, so the list comes from its default.
        assertTrue(page.items.isEmpty())
    }

    @Test
    fun encodesBooleanFlagsAsIntsAndOmitsDefaults() {
        val body = JsonConfig.json.encodeToString(ROtpRequest.serializer(), ROtpRequest("79001234567", exists = true))
        // true is written as 1.
        assertEquals("""{"phoneNumber":"79001234567","exists":1}""", body)
    }
}
