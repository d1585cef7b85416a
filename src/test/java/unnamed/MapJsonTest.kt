/*
 * Checks MapJson under Robolectric: a header map becomes JSON with or without its empty key, a
 * null map gives an empty object, and a map of lists becomes an object that hands the lists back.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapJsonTest {

    @Test
    fun turnsMapsIntoJson() {
        val headers = linkedMapOf("a" to "1", "" to "2")
        assertEquals("{\"a\":\"1\"}", MapJson.mapToJsonSkippingEmptyKeys(headers))
        assertEquals("{\"a\":\"1\",\"\":\"2\"}", MapJson.mapToJson(headers))
        assertEquals("{}", MapJson.mapToJson(null))

        val fields = MapJson.mapListsToJsonObject(linkedMapOf("k" to listOf("x", "y"), null to listOf("z")))
        assertEquals(listOf("x", "y"), fields.get("k"))
        assertEquals(listOf("z"), fields.get(StringDecoder.decode("")))
    }
}
