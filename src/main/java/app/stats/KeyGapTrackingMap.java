/*
 * Sorted map that logs every put key in arrival order and keeps maxGap as the largest absolute
 * difference between consecutively inserted keys; clear resets both.
 */
package app.stats;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class KeyGapTrackingMap<K, V> extends TreeMap<K, V>
{
    public final List<K> keyHistory = new ArrayList<>();
    public double maxGap = 0;
    

    // Keys are expected to be Doubles; tracks the largest gap between consecutively inserted keys.
    public final void updateMaxGap() {
        if (keyHistory.size() < 2) {
            maxGap = 0;
        } else if (Math.abs((Double) keyHistory.get(keyHistory.size() - 1) - (Double) keyHistory.get(keyHistory.size() - 2)) > maxGap) {
            maxGap = Math.abs((Double) keyHistory.get(keyHistory.size() - 1) - (Double) keyHistory.get(keyHistory.size() - 2));
        }
    }
    

    @Override
    public void clear() {
        super.clear();
        keyHistory.clear();
        updateMaxGap();
    }
    
    
    @Override
    public V put(K key, V value) {
        // A repeated key still adds a history entry, although the map size stays the same.
        keyHistory.add(key);
        updateMaxGap();
        return super.put(key, value);
    }
}
