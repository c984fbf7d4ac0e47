/*
 * Holds four attribute resource ids in one fixed array for reading together.
 */
package app.attrs;

public final class ToggleAttrs {
    public static final int[] attrIds = {2130968814, 2130968815, 2130968816, 2130968817};
}
