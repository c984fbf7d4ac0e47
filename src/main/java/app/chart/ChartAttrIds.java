/*
 * Declares two fixed arrays of resource attribute ids, holding 17 values each in ascending order.
 * The arrays share fifteen of their values. Each has two values the other lacks, and one of these
 * differences is in the first position.
 */
package app.chart;

public final class ChartAttrIds
{

    /**
     * Default attribute id set. Its order is ascending and must stay so if entries are added.
     */
    public static final int[] defaultAttrIds = new int[]{
            2130968637,
            2130968647,
            2130968697,
            2130968701,
            2130968915,
            2130968964,
            2130969067,
            2130969068,
            2130969255,
            2130969256,
            2130969495,
            2130969496,
            2130969507,
            2130969509,
            2130969513,
            2130969565,
            2130969708};

    /**
     * Alternative set with the same length, differing from defaultAttrIds in two of its values.
     */
    public static final int[] alternateAttrIds = new int[]
            {
            2130968638,
            2130968647,
            2130968697,
            2130968701,
            2130968915,
            2130968964,
            2130969067,
            2130969068,
            2130969255,
            2130969256,
            2130969495,
            2130969496,
            2130969507,
            2130969509,
            2130969510,
            2130969513,
            2130969708
    };
}
