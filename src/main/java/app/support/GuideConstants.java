/*
 * Holds cache names and two pairs of asset names, all produced by IapManager.decodeString when the
 * class is first loaded. It also holds a two-entry Boolean array of defaults, false and true.
 */
package app.support;

import app.session.IapManager;

public final class GuideConstants {

    public static final String CACHE_DIR_NAME            = IapManager.decodeString("", "");
    public static final String CACHE_FILE_NAME           = IapManager.decodeString("", "");
    public static final String[] LANGUAGE_ASSETS         = {IapManager.decodeString("", ""), IapManager.decodeString("", "")};
    public static final String[] REGION_ASSETS           = {IapManager.decodeString("", ""), IapManager.decodeString("", "")};
    public static final Boolean[] DEFAULT_FLAGS          = {false, true};

}
