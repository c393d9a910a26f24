/*
 * Checks that each named index constant in ResourceIds picks the expected resource id from its
 * attribute array. A reordered array or a shifted index fails the test.
 */
package app.ids

import org.junit.Assert.assertEquals
import org.junit.Test

class ResourceIdsTest {

    @Test
    fun documentedPositionsReadTheDocumentedIds() {
        // Arrays and index constants are paired by name, and each assertion reads one array
        // through its own index.
        assertEquals(16843039, ResourceIds.attrSetEight[ResourceIds.attrSetEightIndex0])
        assertEquals(2130968826, ResourceIds.attrSetTen[ResourceIds.attrSetTenIndex26])
        assertEquals(2130968663, ResourceIds.attrSetTwentyEight[ResourceIds.attrSetTwentyEightIndex3])
        assertEquals(2130968667, ResourceIds.attrSetTwentyEight[ResourceIds.attrSetTwentyEightIndex4])
        assertEquals(2130969236, ResourceIds.attrSetSixtyNine[ResourceIds.attrSetSixtyNineIndex43])
        assertEquals(2130970221, ResourceIds.attrSetThirtyFour[ResourceIds.attrSetThirtyFourIndex10])
        // The same array can be checked at several positions, as attrSetSixtyNine is at index 43
        // and index 0.
        assertEquals(16842766, ResourceIds.attrSetSixtyNine[ResourceIds.attrSetSixtyNineIndex0])
        assertEquals(2130969834, ResourceIds.attrSetTen[ResourceIds.attrSetTenIndex37])
    }
}
