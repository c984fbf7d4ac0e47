/*
 * Provides one shared default ChunkSourceFactory as an interface constant.
 */
package app.media.hls;

public interface ChunkSourceDefaults {
    ChunkSourceFactory defaultInstance = new ChunkSourceFactory();
}
