/*
 * Callback through which a Banner is handed to whoever implements this interface.
 */
package app.ui2;

public interface BannerListener {
    void setBanner(Banner banner);
}
