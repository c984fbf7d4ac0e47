package app.collection;

import java.util.LinkedHashMap;

/** A hash map that keeps its entries in insertion or access order. */
public class LinkedMap<K, V> extends LinkedHashMap<K, V> {
    public LinkedMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
