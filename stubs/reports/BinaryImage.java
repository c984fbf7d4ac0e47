// Stand-in for a crash-report library's binary image entry, not served under this name.
package reports;

public final class BinaryImage {
    public final String name;
    public final String uuid;
    public final long baseAddress;
    public final long size;

    public BinaryImage(String name, String uuid, long baseAddress, long size) {
        this.name = name;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
        this.size = size;
    }
}
