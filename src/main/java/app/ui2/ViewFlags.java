/*
 * Debug logger subtype carrying a static table of integer flag values, built once at class load,
 * and a field for a cached reflective Method.
 */
package app.ui2;

import java.lang.reflect.Method;
import java.util.Arrays;

import logging.DebugLogger;

public final class ViewFlags extends DebugLogger {
    public static final int[] flagValues;
    public Method cachedMethod;

    static {
        int[] values = new int[]{
                260,
                272,
                268,
                276,
                516,
                520,
                532,
                528,
                524,
                512,
                264,
                256,
                280
        };
        // Sorted in place before it is published, so flagValues is always in ascending order
        // whatever the listing order above.
        Arrays.sort(values);
        flagValues = values;
    }
}
