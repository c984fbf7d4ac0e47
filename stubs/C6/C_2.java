// Stand-in for the crash reporter's build id record, not served under this name: a native library's arch, name and build id.
package C6;

public class C_2 {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public C_2(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
