/*
 * Immutable bundle of an Extractor (field loader), the Format it reads, and a TimestampAdjuster
 * (field extractor). The static emptyHolder is a single PositionHolder shared by every instance.
 */
package app.media.hls;

import common.Format;

import util.TimestampAdjuster;

import extractors.Extractor;
import extractors.PositionHolder;

public final class ChunkContext {
    public static final PositionHolder emptyHolder = new PositionHolder();
    public final Extractor loader;
    public final Format format;
    public final TimestampAdjuster extractor;

    public ChunkContext(Extractor loader, Format format, TimestampAdjuster extractor) {
        this.loader = loader;
        this.format = format;
        this.extractor = extractor;
    }
}
