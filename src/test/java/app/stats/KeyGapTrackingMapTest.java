/*
 * Checks KeyGapTrackingMap.maxGap, the largest step between keys that were put one after another.
 * One put gives 0, the order of puts decides the steps, replacing a key still counts as a step,
 * and clear starts the tracking over.
 */
package app.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyGapTrackingMapTest {

    @Test
    public void gapsFollowInsertionOrderCountReplacementsAndResetOnClear() {
        KeyGapTrackingMap<Double, String> map = new KeyGapTrackingMap<>();
        map.put(1.0, "a");
        assertEquals(0.0, map.maxGap, 0.0);
        map.put(4.0, "b");
        map.put(2.5, "c");
        // Insertion order, not key order: 1 to 4 is the largest step.
        assertEquals(3.0, map.maxGap, 0.0);
        // A replaced key still counts as a step: 2.5 to 9.
        map.put(9.0, "d");
        map.put(2.5, "e");
        assertEquals(6.5, map.maxGap, 0.0);
        // Four keys, not five: the second put of 2.5 replaced a value instead of adding an entry.
        assertEquals(4, map.size());
        map.clear();
        map.put(5.0, "f");
        assertEquals(0.0, map.maxGap, 0.0);
    }
}
