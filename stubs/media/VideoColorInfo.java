// Stand-in for the media player's video colour description, not served under this name.
package media;

/**
 * There is no equals or hashCode here, so two infos with the same values differ, unlike the media
 * library's, which compares every field.
 */
public final class VideoColorInfo implements Bundleable {
    public static final String FIELD_COLOR_SPACE = "0";
    public static final String FIELD_COLOR_RANGE = "1";
    public static final String FIELD_COLOR_TRANSFER = "2";
    public static final String FIELD_HDR_STATIC_INFO = "3";
    public static final String FIELD_LUMA_BITDEPTH = "4";
    public static final String FIELD_CHROMA_BITDEPTH = "5";

    /** Unknown (-1) for every value. */
    public static final VideoColorInfo DEFAULT = new VideoColorInfo(-1, -1, -1, -1, -1, null);

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final int lumaBitdepth;
    public final int chromaBitdepth;
    public final byte[] hdrStaticInfo;

    public VideoColorInfo(int colorSpace, int colorRange, int colorTransfer, int lumaBitdepth, int chromaBitdepth,
            byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.lumaBitdepth = lumaBitdepth;
        this.chromaBitdepth = chromaBitdepth;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
