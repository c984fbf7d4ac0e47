// Stand-in for a media library's ID3 frame filter, not served under this name: keeps a frame by version and id bytes.
package id3;

public interface FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
