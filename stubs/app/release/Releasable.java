// Stand-in for a media library's releasable resource, not served under this name.
package app.release;

public interface Releasable {
    void release();
}
